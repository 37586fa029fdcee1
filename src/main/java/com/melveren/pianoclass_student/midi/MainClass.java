/*
 * Runs a manual playback test of MidiPlayer. It opens the player, sets a cache time and a MIDI
 * file, and registers a listener that prints progress and closes the player when playback
 * finishes. A background thread then calls start, pause, resume, stop, start and seek at fixed
 * intervals. The static firsttime and sdformat are shared with the listener's sendMidiData.
 */
package com.melveren.pianoclass_student.midi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MidiUnavailableException;

public class MainClass
{
    /**
     * Holds -1 until the first sendMidiData call, which replaces it with the wall-clock time in
     * milliseconds. Later calls measure elapsed time from it.
     */
    static long firsttime=-1;
    public static SimpleDateFormat sdformat=new SimpleDateFormat("HH:mm:ss - SSS");
    public static void main(String[] args)
    {
        /*****************
         * 创建MidiPlayer对象
         *****************/
        final MidiPlayer player=new MidiPlayer();
        // If open fails, the exception is only printed and the setup below still runs.
        try {
            player.open();
        } catch (MidiUnavailableException e1) {
            e1.printStackTrace();
        }
        
        try {
            player.setpianocachetime(3000);//最小数字为钢琴超前的时间
    		player.setDataSource("D:/wakemeup.mid");
            player.setplayCallback(new OnPlayerBackListener() {
                public void stopPianoWork() {
                }
                
                public void sendMidiData(ByteBuffer paramByteBuffer) {
                    // On the first call a zero Date is formatted and the start time is recorded.
                    // Every later call formats the milliseconds elapsed since that first call.
                    if(firsttime==-1){
                        Date date=new Date(0);
                        sdformat.format(date);
                        firsttime=System.currentTimeMillis();
                    }else{
                        Date time=new Date(System.currentTimeMillis()-firsttime);
                        sdformat.format(time);
                    }
                }
                
                public void onPorcessxjCallBack(int arg0, int arg1) {
                    
                }
                
                public void onPorcessCallBack(int arg0) {
                    // Splits milliseconds into minutes and seconds with no zero padding, e.g.
                    // 125000 gives 125 s, which prints as "2:5".
                    System.out.println("piano display time is:"+(arg0/1000/60)+":"+(arg0/1000%60));
                }
                
                public void onPlayStart(int arg0) {
                    
                }
                
                public void onPlayFinished() {
                    System.out.println("play finished!");
                    // The player is closed from inside its own finish callback.
                    player.close();
                }
            });
            
            //按顺序测试开始、暂停、恢复、停止、重新开始和跳转
            Thread thread0=new Thread(){
                // Timeline from the start call: pause at 33 s, resume at 56 s, stop at 79 s, start
                // again at 82 s, seek at 85 s, and the thread exits at 88 s.
                public void run()
                {
                    player.start();
                    System.out.println("start");
                    Sleep(33000);
                    player.pause();
                    System.out.println("pause");
                    Sleep(23000);
                    player.resume();
                    System.out.println("resume");
                    Sleep(23000);
                    player.stop();
                    System.out.println("stop");
                    Sleep(3000);
                    player.start();
                    System.out.println("start");
                    Sleep(3000);
                    player.seekToPosition(500);
                    Sleep(3000);
                }
            };
            // main returns right after this. The non-daemon thread keeps the JVM alive until its
            // sequence ends.
            thread0.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidMidiDataException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sleeps the calling thread. An interruption is printed and the method returns early instead
     * of throwing.
     */
    public static void Sleep(long millis){
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
