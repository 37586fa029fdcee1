/*
 * Builds an ONVIF login digest in the form of a WS-Security UsernameToken: a random nonce, a UTC
 * creation time and Base64(SHA-1(nonce bytes + time + password)). getDigest fills a Digest with
 * the nonce text, time, user name and encoded hash, and returns null if anything in the hashing
 * step throws.
 */
package com.elsavo.blackonvif.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.elsavo.blackonvif.onvifBean.Digest;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class Gsoap {
    public static Digest getDigest(String user, String pass){
        Digest digest=new Digest();
        //生成随机事件
        String nonce = getNonce();
        //生成时间字符串
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CHINA);
        // The pattern ends in a literal Z, so the time has to be formatted in UTC for that suffix
        // to be true.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String nowDateTime =df.format(new Date());
        try {
            // The hash uses the Base64-decoded nonce bytes, while the Digest keeps the nonce text;
            // a receiver that decodes the nonce therefore hashes the same bytes.
            MessageDigest md;
            // 将随机事件进行base64解码
            byte[] nonceBytes = Base64.decode(nonce.getBytes(), Base64.DEFAULT);

            byte[] timeBytes = nowDateTime.getBytes();
            // A null pass throws NullPointerException here, and the catch turns that into a null
            // result.
            byte[] passwordBytes = pass.getBytes();

            md = MessageDigest.getInstance("SHA-1");//get SHA1 encrypt
            md.update(nonceBytes, 0, nonceBytes.length);
            md.update(timeBytes, 0, timeBytes.length);
            md.update(passwordBytes, 0, passwordBytes.length);
            //将摘要数据进行base64编码
            String encodePas = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            digest.setNonce(nonce);
            digest.setCreatedTime(nowDateTime);
            digest.setUserName(user);
            digest.setEncodePsw(encodePas);
            return digest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getNonce() {
        String base = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // Draws 62 characters, each uniform over the 62-symbol alphabet, since nextInt(62) yields
        // 0 to 61, exactly the valid indexes of base.
        for (int i = 0; i < 62; i++) {
            int number = random.nextInt(62);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
