/*
 * Holds key data from a response in a SecretInfo inner object and signs requests with it. getSign
 * joins a busiid with tagPrivateKey and timestamp, hashes the text with MD5, then hashes that
 * uppercase hex string again, using byteArrayToHexString and byteToHexString for each conversion.
 * resultData is reached through getmSecretInfo and setmSecretInfo.
 */
package ysgq.yuehyf.com.communication.bean;

import java.security.MessageDigest;

/**
 * 秘钥信息
 */

public class GsonSecretKey extends GsonBaseBean {

    private SecretInfo resultData;

    public SecretInfo getmSecretInfo() {
        return resultData;
    }

    public void setmSecretInfo(SecretInfo mSecretInfo) {
        this.resultData = mSecretInfo;
    }

    /**
     * Not static, so creating one outside the outer class needs an enclosing instance, as in
     * outer.new SecretInfo().
     */
    public class SecretInfo {
        private String tagPrivateKey;
        private String publicKey;
        private String timestamp;

        private String cryptKey = "";
        private String ivString = "";

        public String getCryptKey() {
            return cryptKey;
        }

        public void setCryptKey(String cryptKey) {
            this.cryptKey = cryptKey;
        }

        public String getIvString() {
            return ivString;
        }

        public void setIvString(String ivString) {
            this.ivString = ivString;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getTagPrivateKey() {
            return tagPrivateKey;
        }

        public void setTagPrivateKey(String tagPrivateKey) {
            this.tagPrivateKey = tagPrivateKey;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Builds "busiid=<busiid>&key=<tagPrivateKey>&timestamp=<timestamp>" and hashes it twice
         * with MD5. The result is 32 uppercase hex characters. A null field is written into the
         * text as "null", and any exception returns an empty string.
         */
        public String getSign(String busiid) {
            String str = "busiid=" + busiid + "&key=" + tagPrivateKey + "&timestamp=" + timestamp;
            String result = "";
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // getBytes() uses the platform default charset, so non-ASCII text may hash
                // differently across platforms. digest() resets md5, which lets the next line
                // reuse it.
                result = byteArrayToHexString(md5.digest(str.getBytes()));
                // The second pass hashes the 32 hex characters of the first result as text, not
                // the raw 16 digest bytes.
                result = byteArrayToHexString(md5.digest(result.getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public String byteArrayToHexString(byte[] b) {
            StringBuffer resultSb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                resultSb.append(byteToHexString(b[i]));
            }
            return resultSb.toString();
        }

        private String byteToHexString(byte b) {
            // A Java byte runs from -128 to 127; adding 256 to negatives maps it to 0..255, so -1
            // becomes 255.
            int n = b;
            if (n < 0) {
                n = 256 + n;
            }
            // Splits the value into high and low hex digits, always two characters: 255 gives 15
            // and 15, so "FF"; 10 gives 0 and 10, so "0A".
            int d1 = n / 16;
            int d2 = n % 16;
            String[] hex = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
            return hex[d1] + hex[d2];
        }
    }
}
