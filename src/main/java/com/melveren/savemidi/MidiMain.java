/*
 * Feeds four hard-coded 20-byte frames to a MidiResolveThread through a shared queue. subBytes
 * copies a slice, and bytesToHexString writes bytes as uppercase two-digit hex. main starts the
 * resolver and waits. For each frame whose hex starts with 8888, it queues bytes 12 to 19 and
 * calls startSolve. After another 300 ms pause it calls postMessageEvent with a .mid path and 1L.
 */
package com.melveren.savemidi;

import com.melveren.pianoclass_student.midi.MidiResolveThread;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MidiMain {
    /**
     * Throws if begin plus count runs past src or count is negative; subBytes(frame, 12, 8) copies
     * indices 12 to 19.
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    public static String bytesToHexString(byte[] src) {
        String hex = "";
        String result = "";
        for (int n = 0; n < src.length; n++) {

            // Masking keeps negative bytes unsigned, and single digits get a leading zero, so 0x08
            // gives 08 and 0x88 gives 88.
            hex = Integer.toHexString(src[n] & 0xFF);
            if(hex.length()==1) {
                hex = "0"+hex;
            }
            result = result + hex.toUpperCase();
        }
        return result;
    }
    public static void main(String  args[])
    {
        ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
        MidiResolveThread mResolver = new MidiResolveThread(concurrentLinkedQueue);
        mResolver.start();
        try {
            // Gives the started thread 300 ms before the first frame is queued.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte [] src =
                {(byte) 0x88, (byte) 0x88,(byte) 0x17,(byte) 0x03,(byte) 0x30,(byte) 0x00,(byte) 0x00,
                        (byte) 0x82,(byte) 0xD7,(byte) 0xD0,(byte) 0x9A,(byte) 0x3B,(byte) 0x90,(byte) 0x5D,
                        (byte) 0x27,(byte) 0x00,(byte) 0x00,(byte) 0xE7,(byte) 0x5B,(byte) 0x49};
        // The loop runs once, so i is 0 and the frame is the whole 20-byte array.
        for (int i = 0; i < 1; i++) {
            byte[] frame = subBytes(src, 0 + i * 20, 20);
            String	str = bytesToHexString(frame);
            // The first four hex characters come from the first two bytes; these arrays start with
            // 88 88, so the check passes here.
            if(str.substring(0,4).equals("8888"))
            {
                // Queues the last eight bytes; for src these are 90 5D 27 00 00 E7 5B 49.
                concurrentLinkedQueue.add(subBytes(frame,12,8));
                mResolver.startSolve();
            }
        }

        // Differs from src only at bytes 12, 14 and 19.
        byte [] src2 =
                {(byte) 0x88, (byte) 0x88,(byte) 0x17,(byte) 0x03,(byte) 0x30,(byte) 0x00,(byte) 0x00,
                        (byte) 0x82,(byte) 0xD7,(byte) 0xD0,(byte) 0x9A,(byte) 0x3B,(byte) 0x80,(byte) 0x5D,
                        (byte) 0x40,(byte) 0x00,(byte) 0x00,(byte) 0xE7,(byte) 0x5B,(byte) 0x76};
        for (int i = 0; i < 1; i++) {
            byte[] frame = subBytes(src2, 0 + i * 20, 20);
            String	str = bytesToHexString(frame);
            if(str.substring(0,4).equals("8888"))
            {
                concurrentLinkedQueue.add(subBytes(frame,12,8));
                mResolver.startSolve();
            }
        }
        byte [] src3 =
                {(byte) 0x88, (byte) 0x88,(byte) 0x17,(byte) 0x03,(byte) 0x30,(byte) 0x00,(byte) 0x00,
                        (byte) 0x82,(byte) 0xD7,(byte) 0xD0,(byte) 0x9A,(byte) 0x3B,(byte) 0x90,(byte) 0x5B,
                        (byte) 0x1B,(byte) 0x00,(byte) 0x00,(byte) 0xE7,(byte) 0x5B,(byte) 0xDA};
        for (int i = 0; i < 1; i++) {
            byte[] frame = subBytes(src3, 0 + i * 20, 20);
            String	str = bytesToHexString(frame);
            if(str.substring(0,4).equals("8888"))
            {
                concurrentLinkedQueue.add(subBytes(frame,12,8));
                mResolver.startSolve();
            }
        }
        byte [] src4 =
                {(byte) 0x88, (byte) 0x88,(byte) 0x17,(byte) 0x03,(byte) 0x30,(byte) 0x00,(byte) 0x00,
                        (byte) 0x82,(byte) 0xD7,(byte) 0xD0,(byte) 0x9A,(byte) 0x3B,(byte) 0x80,(byte) 0x5B,
                        (byte) 0x40,(byte) 0x00,(byte) 0x00,(byte) 0xE7,(byte) 0x5C,(byte) 0x09};
        for (int i = 0; i < 1; i++) {
            byte[] frame = subBytes(src4, 0 + i * 20, 20);
            String	str = bytesToHexString(frame);
            if(str.substring(0,4).equals("8888"))
            {
                concurrentLinkedQueue.add(subBytes(frame,12,8));
                mResolver.startSolve();
            }
        }

        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mResolver.postMessageEvent("D:/ltz.mid",1L);
    }
}
