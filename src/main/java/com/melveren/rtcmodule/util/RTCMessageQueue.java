/*
 * Sends outgoing messages one at a time on a background thread. addaMessage queues a message with
 * optional recipient ids and posts to a handler, which drains the queue through the callback given
 * at first creation, pausing 500 ms after each item. The singleton is created on first use, so
 * later getInstance calls ignore their callback. Destroy clears the queue, quits the thread and
 * drops the instance, so the next getInstance builds a new one.
 */
package com.melveren.rtcmodule.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RTCMessageQueue {

    MessageSendCallback mCallback;

    private RTCMessageQueue(MessageSendCallback mCallback){
        this.mCallback = mCallback;
        // getLooper returns null for a thread that has not started, so start must come first.
        handlerThread.start();
        msghandler = new MesHandler(handlerThread.getLooper());

    }
    private static RTCMessageQueue instance;
    public interface MessageSendCallback{
        void callSendMessage(String message, String... accid);
    }

    public static RTCMessageQueue getInstance(MessageSendCallback callback){
        if(instance==null){
            instance = new RTCMessageQueue(callback);
        }
        return instance;
    }
    public static void ReleaseMessageQueue(){
        if(instance!=null)
        instance.Destroy();
    }
    public void Destroy(){
        messageq.clear();
        msghandler.removeMessages(1);
        handlerThread.quit();
        instance = null;
    }
    HandlerThread handlerThread = new HandlerThread("messageQue");
    Handler msghandler;
    private final ConcurrentLinkedQueue<MessageQuere> messageq =
            new ConcurrentLinkedQueue<MessageQuere>();
    public void addaMessage(String message,String... accid){
        ArrayList  alst = null;
        // A null accid leaves userlist null, and an empty array gives an empty list; in both cases
        // the message is sent without recipients.
        if(accid!=null){
            alst = new ArrayList ();
            for (String s:accid) {
                alst.add(s);
            }
        }
        MessageQuere mes = new MessageQuere();
        mes.msg = message;
        mes.userlist = alst;
        messageq.add(mes);
        // Every add posts message 1, but one handler pass drains everything queued, so later posts
        // may find the queue empty.
        msghandler.sendEmptyMessage(1);
    }
    protected  class MessageQuere{
        String msg;
        ArrayList userlist;
    }
    class MesHandler extends Handler{
        public MesHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            while (messageq.size() > 0) {
                MessageQuere qu = messageq.poll();
                try {
                    if (qu.userlist != null && qu.userlist.size() != 0) {
                        String[] strs = new String[qu.userlist.size()];
                        strs = (String[]) qu.userlist.toArray(strs);
                        mCallback.callSendMessage(qu.msg, strs);
                    } else {
                        mCallback.callSendMessage(qu.msg);
                    }
                    Log.e("TEvent", "QN SEND:" + qu.msg);
                    // The sleep runs on the handler thread, so it spaces out the sends without
                    // blocking the caller of addaMessage.
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
