/*
 * Holds one MIDI byte payload with a time-gap value and a flag and buffer that are not read here.
 * compareTo orders instances by the unsigned 32-bit big-endian value in the last four bytes of
 * mdatas, and appendMidi grows the payload by copying it into a new array.
 */
package com.melveren.pianoclass_student.utils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MidiData   implements Comparable {

    public long  mtimespace=0;
    public byte[] mdatas;

    public boolean isFile=false;
    public ByteBuffer mbuffdatas;

    public long getMtimespace() {
        return mtimespace;
    }

    public void setMtimespace(long mtimespace) {
        this.mtimespace = mtimespace;
    }

    public byte[] getMdatas() {
        return mdatas;
    }

    public void setMdatas(byte[] mdatas) {
        this.mdatas = mdatas;
    }
    public void appendMidi(byte[] midi){
        // Requires a non-null mdatas; the old bytes come first, then midi.
        byte[] ret= Arrays.copyOf(mdatas, mdatas.length   + midi.length);
        System.arraycopy(midi, 0, ret, mdatas.length  , midi.length);
        mdatas=ret;
    }

    @Override
    public int compareTo(Object o) {
        // Sorts in ascending order of each payload's last 4 bytes, and both arrays need at least 4
        // bytes. For example, a tail of 00 00 01 00 (256) compared with 00 00 00 FF (255) gives a
        // positive result, so this instance sorts after the other.
        long obj1=byteArrayToLong(((MidiData)o).mdatas,((MidiData)o).mdatas.length-4);
        long obj2=byteArrayToLong(mdatas,mdatas.length-4);
        return Long.compare(obj2, obj1);

    }
    public   long byteArrayToLong(byte[] bt,int offset)
    {
        long d1 = 0;

        for (int i = 0; i < 4; i++)
        {
            // Masking with 0xFF keeps each byte unsigned, and four bytes always fit in a long
            // without a sign.
            d1 = d1 << 8 | (bt[i+offset] & 0xFF);
        }

        return d1;
    }
}
