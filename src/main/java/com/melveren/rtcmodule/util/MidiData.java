/*
 * Holds a MIDI byte record with a time value, and orders records by their last four bytes read as
 * an unsigned big-endian number. appendMidi grows mdatas by copying it into a new array, so mdatas
 * must already be set before the first append, or it throws.
 */
package com.melveren.rtcmodule.util;

import java.nio.ByteBuffer;
import java.util.Arrays;

public  class MidiData implements Comparable{

    //继承排序
    public  long mtimespace = 0;
    public  byte [] mdatas;
    public  ByteBuffer mbuffdatas;
    public boolean isFile = false;

    public  long getMtimespace() {
        return mtimespace;
    }

    public  void setMtimespace(long mtimespace) {
        this.mtimespace = mtimespace;
    }

    public  byte[] getMdatas() {
        return mdatas;
    }

    public  void setMdatas(byte[] mdatas) {
        this.mdatas = mdatas;
    }

    public void appendMidi(byte [] src) {
        byte[] newByte = Arrays.copyOf(mdatas, mdatas.length + src.length);
        System.arraycopy(src, 0, newByte, mdatas.length, src.length);

        mdatas = newByte;
    }
    @Override
    public int compareTo(Object o) {
        // The cast means comparing with anything other than a MidiData throws ClassCastException.
        byte [] odatas =((MidiData)o).mdatas ;
        // Both arrays need at least four bytes, and mtimespace plays no part in the ordering.
        long otherTail = byteArrayToLong(odatas,odatas.length-4);
        long thisTail = byteArrayToLong(this.mdatas,this.mdatas.length-4);
        return Long.compare(thisTail, otherTail);
    }
    /**
     * Reads four bytes starting at index offset, big-endian and unsigned, so 00 00 01 00 gives
     * 256.
     */
    public  long byteArrayToLong(byte[] byteArray,int offset) {
        long value = 0;
        //由高位到低位
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            //往高位游
            value += (long) (byteArray[i+offset] & 0x000000FF) << shift;
        }
        return value;
    }
}
