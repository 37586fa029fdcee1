/*
 * Runs one firmware upload as a loop driven by single response bytes that other code places in the
 * static upList. Each byte advances a state machine. A 0x43 sends the header, or resends the last
 * data frame. Each 0x06 sends the next file chunk and then the two closing frames, and a 0x18
 * reports an error. Frames are built by Ymode, given a checksum by sendMSG and handed out through
 * the callback's onData. open must run before start, because run loops only while isOpen is true;
 * clear resets the state between uploads.
 */
package com.example.commonlib.pianoutils;

import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.util.LinkedList;

public class UpDataThread extends Thread {
    /**
     * Static, so every instance shares this one queue; run drains it while holding its monitor.
     */
    public static LinkedList<Byte> upList = new LinkedList<Byte>();
    private volatile boolean isOpen = false;
    private int fileSize = 0;

    /**
     * The last data frame sent, kept so it can be resent when a 0x43 arrives after the header. It
     * is cleared once the file is fully sent, so a 0x43 after that sends the header again.
     */
    public static byte[] olddata;
    private GuJianUploadcallback guJianUploadcallback;
    private String urlBin;
    private int sendNum;
    /**
     * Count of file bytes already framed; comparing it with fileSize decides between sending
     * another chunk and sending the closing frames.
     */
    private int readSize = 0;
    /** 判断是否发送过头帧 */
    private boolean isSendHeader;
    /**
     * Set only after a header goes out, so any 0x06 that arrives earlier is ignored.
     */
    private boolean isShouldSend;
    private boolean isEOT;
    private boolean isLastData;

    @Override
    public void run() {
        super.run();
        // When the queue is empty, a 100 ms sleep keeps the loop from spinning; close ends the
        // loop after the current pass.
        while (isOpen) {
            synchronized (upList) {
                while (upList.size() > 0) {
                    byte val;
                    try
                    {
                        // Any failure to remove the byte ends the thread without a callback.
                        val = upList.removeFirst(); // 取出最前的一项数据
                    } catch (Exception e) {
                        return;
                    }
                    // Masking with 0xff compares the byte as a value from 0 to 255, so bytes above
                    // 0x7F can match their unsigned case labels.
                    switch (val & 0xff) {
                        case 0x43:// 升级头
                            if (!isSendHeader) {
                                isSendHeader = true;
                                Ymode guJian = new Ymode();
                                byte[] sendByte = guJian.PrepareHeader(urlBin);
                                sendMSG(guJian, sendByte);
                                isShouldSend = true;
                            } else {
                                // Once the header has been sent, a repeated 0x43 resends the last
                                // data frame; if none is stored, the header is rebuilt and sent
                                // again.
                                if (olddata != null) {
                                    // 重发上一帧数据
                                    Ymode guJian = new Ymode();
                                    sendMSG(guJian, olddata);
                                } else {
                                    isSendHeader = true;
                                    Ymode guJian = new Ymode();
                                    byte[] sendByte = guJian.PrepareHeader(urlBin);
                                    sendMSG(guJian, sendByte);
                                    isShouldSend = true;
                                }
                            }
                            break;
                        case 0x06:// 应答
                            if (isShouldSend) {
                                // Incremented before use, so the first data frame is built with
                                // sendNum 1.
                                sendNum++;
                                Ymode guJian = new Ymode();
                                if (readSize < fileSize) {
                                    // Each frame gets a 1027-byte buffer; PrepareDate returns how
                                    // many file bytes it placed, and that count advances readSize.
                                    byte[] ymodeBuf = new byte[1027];
                                    int len = guJian.PrepareDate(urlBin, ymodeBuf, fileSize,
                                            readSize, sendNum);
                                    readSize += len;
                                    olddata = ymodeBuf;
                                    sendMSG(guJian, ymodeBuf);
                                    // The percentage of the file framed, rounded down by integer
                                    // division: a readSize of 2048 with a fileSize of 4096 gives
                                    // 50.
                                    int p = readSize * 100 / fileSize;
                                    guJianUploadcallback.onProgress(p );
                                } else {
                                    // After the last chunk, the next 0x06 sends the end frame, and
                                    // the one after it sends the final frame, which ends the
                                    // thread.
                                    if (!isEOT) {
                                        isEOT = true;
                                        // The end frame goes straight to onData, without the two
                                        // checksum bytes that sendMSG would append.
                                        byte[] ymodeBuf = guJian.PrepareEND("end");
                                        guJianUploadcallback.onData(ymodeBuf);
                                        olddata = null;
                                    } else {
                                        if (!isLastData) {
                                            isLastData = true;
                                            byte[] sendByte = guJian.PrepareLast();
                                            sendMSG(guJian, sendByte);
                                            guJianUploadcallback.onFinish();
                                            // Returning ends run, so any bytes still in upList are
                                            // left unread.
                                            return;
                                        }
                                    }
                                }
                            }
                            break;
                        case 0x18:// 取消
                            // Reports UNKNOWN_ERROR but keeps looping; stopping the thread is left
                            // to close.
                            guJianUploadcallback.onError(GuJianUploadcallback.ErrorCode.UNKNOWN_ERROR);
                            break;
                    }
                }
            }

            // Read outside the lock, so the value may already be stale; it only decides whether to
            // sleep.
            if (upList.size() <= 0) // 没有数据时才休眠
            {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void sendMSG(Ymode guJian, byte[] vals) {
        int size = vals.length;
        // 计算校验位
        int sum = guJian.GetCRC(vals, 3, size - 3);
        // 添加校验和数组下标
        byte[] sendBuf = new byte[size + 2];
        // 整合数组
        System.arraycopy(vals, 0, sendBuf, 0, size);
        // The checksum covers vals from index 3 to the end and is appended high byte first: a sum
        // of 0x1234 adds 0x12 and then 0x34.
        int d1 = sum >> 8;
        sendBuf[size] = (byte) d1;
        int d2 = sum & 0xff;
        sendBuf[size + 1] = (byte) d2;
        guJianUploadcallback.onData(sendBuf);
    }

    /**
     * Measures the file size through its channel. A file that is missing, unreadable or empty
     * leaves fileSize at 0, reports FILE_ERROR and keeps isOpen false, so run exits at once.
     */
    public void open(String path, GuJianUploadcallback guJianUploadcallback) {
        this.urlBin = path;
        this.guJianUploadcallback = guJianUploadcallback;
        fileSize = 0;
        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            FileChannel fileChannel = fileInputStream.getChannel();
            fileSize = (int)fileChannel.size();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fileSize <= 0) {
            isOpen = false;
            guJianUploadcallback.onError(GuJianUploadcallback.ErrorCode.FILE_ERROR);
        } else {
            isOpen = true;
        }
    }

    public void close() {
        isOpen = false;
    }

    /**
     * Resets every counter and flag and drops the callback, so open must be called again before
     * the next upload. Because upList and olddata are static, this also clears them for every
     * other instance.
     */
    public void clear(){
        fileSize = 0;
        sendNum = 0;
        readSize = 0;
        olddata = null;
        upList.clear();
        if(guJianUploadcallback != null) {
            guJianUploadcallback = null;
        }
        if(isSendHeader) {
            isSendHeader = false;
        }
        if(isShouldSend) {
            isShouldSend = false;
        }
        if(isEOT) {
            isEOT = false;
        }
        if(isLastData) {
            isLastData = false;
        }
    }
}
