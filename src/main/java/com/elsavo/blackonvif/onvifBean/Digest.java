package com.elsavo.blackonvif.onvifBean;

/** A WS-Security UsernameToken: the user, the nonce, its creation time and the password digest. */
public class Digest {
    private String nonce;
    private String createdTime;
    private String userName;
    private String encodePsw;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEncodePsw() {
        return encodePsw;
    }

    public void setEncodePsw(String encodePsw) {
        this.encodePsw = encodePsw;
    }
}
