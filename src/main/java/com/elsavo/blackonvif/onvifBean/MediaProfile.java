package com.elsavo.blackonvif.onvifBean;

/** One media profile of a camera: its token, its name and the RTSP address of its stream. */
public class MediaProfile {
    private String token;
    private String name;
    private String rtspUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRtspUrl() {
        return rtspUrl;
    }

    public void setRtspUrl(String rtspUrl) {
        this.rtspUrl = rtspUrl;
    }
}
