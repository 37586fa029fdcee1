/*
 * Static helpers for hashing, hex and byte conversion, and password checking. MD5Encode digests a
 * string and passes the 16 digest bytes to byteArrayToHexString, which writes each byte as two
 * lowercase hex digits. long2byte and byteArrayToLong convert in opposite directions between a
 * long and eight big-endian bytes.
 */
package com.melveren.rtcmodule.util;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class MD5Util {
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /* 转换字节数组为16进制字串 */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /* 转换byte到16进制 */
    private static String byteToHexString(byte b) {
        // Java bytes are signed, so negatives are moved into 0..255 before being split into high
        // and low nibble; for example -1 becomes 255, giving d1 15 and d2 15, so "ff".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * MD5编码
     *
     * @param origin 原始字符串
     * @param charsetname 字符集
     * @return 经过MD5编码的字符串
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = origin;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // With no charset, String.getBytes uses the platform default encoding, so the hash of
            // non-ASCII text can differ between devices.
            if (charsetname == null || "".equals(charsetname)) {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
            }
        } catch (Exception exception) {
            // Any failure, such as an unsupported charset name or a null origin, returns null
            // instead of throwing.
            resultString = null;
        }

        return resultString;
    }

    public static String asciiToString(String value)
    {
        StringBuffer sbu = new StringBuffer();
        // Reads two hex digits per output character, so an odd trailing digit is ignored, and the
        // exact pair 2C is written as a colon.
        for(int i=0;i<value.length()/2;i++)
        {
            String hexPair = value.substring(i*2,i*2+2);
            if("2C".equals(hexPair)){
                sbu.append(":");
            }else {
                int chars = Integer.parseInt(hexPair, 16);//这里把字符串作为16进制数字变为整型，ascii码是16进制嘛！
                sbu.append((char) chars);
            }
        }
        return sbu.toString();
    }

    // 密码强度：6-20个非空白字符，不能全是数字、全是字母或全是特殊字符，不能含中文
    public static boolean isStrongPwd(String str) {
        String  pwdRegex = "(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,20}$";
        Pattern partten = Pattern.compile(pwdRegex);
        return partten.matcher(str).matches();

    }
    public static byte [] long2byte(long res) {
        byte[] buffer = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Big-endian: byte 0 takes bits 56..63, so 258 gives 00 00 00 00 00 00 01 02.
            int offset = 64 - (i + 1) * 8;
            buffer[i] = (byte) ((res >> offset) & 0xff);
        }
        return buffer;
    }
    public static long byteArrayToLong(byte[] byteArray) {
        long value = 0;
        //由高位到低位
        for (int i = 0; i < 8; i++) {
            // Needs at least eight bytes. Each byte is masked to unsigned before shifting, so its
            // sign bits do not spill into the higher bytes.
            int shift = (8 - 1 - i) * 8;
            //往高位游
            value += (long) (byteArray[i] & 0x000000FF) << shift;
        }
        return value;
    }
}
