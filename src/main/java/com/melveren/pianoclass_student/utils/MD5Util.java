/*
 * Static helpers that hash a string with MessageDigest and render the digest as text, turn pairs
 * of hex characters back into chars, test a password against a regex, and pack a long into 8
 * big-endian bytes and back. MD5Encode is the only caller of the two byte-to-text helpers; the
 * other methods stand alone.
 */
package com.melveren.pianoclass_student.utils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class MD5Util {
    /**
     * Sixteen entries indexed by a nibble value 0–15; byteToHexString looks up two of them for
     * each byte.
     */
    private static final String hexDigits[] = {"", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""};


    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }


    private static String byteToHexString(byte b) {
        int n = b;
        // Java bytes are signed, so adding 256 maps -1 to 255 and keeps d1 and d2 within 0..15;
        // for example byte -1 gives n=255, d1=15, d2=15.
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


    /**
     * A null or empty charsetname falls back to the platform default charset. resultString is set
     * to origin before hashing, so if any step throws, the exception is swallowed and origin
     * itself is returned.
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = origin;
            MessageDigest md = MessageDigest.getInstance("");
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    public static String asciiToString(String value) {
        StringBuffer sbu = new StringBuffer();
        // Reads the string two characters at a time and parses each pair as base 16 into one char,
        // so "4142" yields chars with codes 65 and 66; a trailing odd character is ignored, and a
        // non-hex pair throws NumberFormatException.
        for (int i = 0; i < value.length() / 2; i++) {
            String sub = value.substring(i * 2, i * 2 + 2);
            if ("".equals(sub)) {
                sbu.append("");
            } else {
                sbu.append((char) Integer.parseInt(sub, 16));
            }
        }
        return sbu.toString();
    }


    public static boolean isStrongPwd(String pwd) {
        Pattern p = Pattern.compile("");
        return p.matcher(pwd).matches();
    }

    public static byte[] long2byte(long res) {
        byte[] buffer = new byte[8];

        for (int i = 0; i < 8; i++) {

            // Big-endian: for i=0 the shift is 56, so buffer[0] holds the highest byte; for
            // example 0x0102 ends with bytes 1 and 2.
            int offset = 64 - (i + 1) * 8;

            buffer[i] = (byte) ((res >> offset) & 0xff);
        }

        return buffer;
    }

    public static long byteArrayToLong(byte[] bt) {
        long d1 = 0;

        for (int i = 0; i < 8; i++) {
            // Inverse of long2byte: each step shifts in the next unsigned byte, so the array needs
            // at least 8 bytes or indexing throws.
            d1 = d1 << 8 | (bt[i] & 0xFF);
        }

        return d1;
    }

}
