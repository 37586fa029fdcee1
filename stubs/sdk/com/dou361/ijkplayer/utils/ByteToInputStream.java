// Stand-in for the pieces of the dou361 ijkplayer library (com.dou361.ijkplayer) that the app and
// the in-tree com.dou361.ijkplayer files call; no registry serves it.
package com.dou361.ijkplayer.utils;

public final class ByteToInputStream {
    private ByteToInputStream() {
    }

    /** The bytes as upper-case hex pairs, e.g. {0x90, 0x3C} gives "903C". */
    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }
}
