package com.melveren.pianoclass_student.bean;

/**
 * One ping run: the host, how many packets and how long to wait, and its results (the average
 * round trip in ms and the packet loss in percent).
 */
public class PingNetEntity {
    private String ip;
    private int pingCount;
    private int pingWtime;
    private StringBuffer resultBuffer;
    private boolean result;
    private float pingTime;
    private String lost = "100";

    public PingNetEntity(String ip, int pingCount, int pingWtime, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.pingWtime = pingWtime;
        this.resultBuffer = resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getPingWtime() {
        return pingWtime;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public float getPingTime() {
        return pingTime;
    }

    public void setPingTime(float pingTime) {
        this.pingTime = pingTime;
    }

    /** Packet loss in percent, as digits ("0", "20"…). */
    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }
}
