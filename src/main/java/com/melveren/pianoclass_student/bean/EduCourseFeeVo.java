package com.melveren.pianoclass_student.bean;

/**
 * One billing record of a lesson tool (video, whiteboard, piano connection), kept in the prefs as
 * JSON while the tool is in use and posted to the server when it ends. duration holds the billed
 * minutes; updatetime is when minutes were last added (-1 once the record has been handed for
 * upload).
 */
public class EduCourseFeeVo {
    private String courseId;
    private String feeType;
    private String model;
    private String serviceType;
    private String ratio;
    private String articulation;
    private String sysType;
    private String clientType;
    private String duration;
    private long updatetime;

    /** Seconds since minutes were last added to the record. */
    public int getCountTime() {
        if (updatetime <= 0) {
            return Integer.MAX_VALUE;
        }
        return (int) ((System.currentTimeMillis() - updatetime) / 1000);
    }

    /**
     * Adds the whole minutes that have passed since the last addition to duration (a record not
     * yet timed starts its clock now) and returns the record.
     */
    public EduCourseFeeVo addTime() {
        long now = System.currentTimeMillis();
        if (updatetime <= 0) {
            updatetime = now;
            return this;
        }
        long minutes = (now - updatetime) / 60000;
        if (minutes > 0) {
            duration = String.valueOf(getTotalTime() + minutes);
            updatetime += minutes * 60000;
        }
        return this;
    }

    /** The billed minutes. */
    public int getTotalTime() {
        try {
            return Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the other resolution text is this record's. */
    public boolean comparedRatio(String otherRatio) {
        return ratio == null ? otherRatio == null : ratio.equals(otherRatio);
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getArticulation() {
        return articulation;
    }

    public void setArticulation(String articulation) {
        this.articulation = articulation;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
