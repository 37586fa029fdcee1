/*
 * Holds one published work with its media paths, counters, author details and text, and is
 * Serializable for Java serialization. Accessors pass fields straight through, with two
 * exceptions: toString yields the cover path, and getUserName reads the same niceng field as
 * getNiceng. isCommented is a local flag that defaults to false and is changed only by its setter.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

public class WorksBean implements Serializable {
    private String id;
    private String userId;
    private String videoPath;
    private String midiPath;
    private String videoCover;
    /**
     * The six counters are plain ints that default to 0 and are stored exactly as given, with no
     * check for negative values.
     */
    private int playAmount;
    private int likeAmount;
    private int commentAmount;
    private int collectionAmount;
    private int heatAmount;
    private int shareAmount;

    private String headpic;
    private String niceng;//昵称
    private String createTime;
    private String content;
    private String title;//课程名称
    /**
     * isLike is kept as a string and returned unchanged; this class does not turn it into a
     * boolean.
     */
    private String isLike;
    private boolean isCommented=false;

    public int getHeatAmount() {
        return heatAmount;
    }

    public void setHeatAmount(int heatAmount) {
        this.heatAmount = heatAmount;
    }

    public int getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(int shareAmount) {
        this.shareAmount = shareAmount;
    }

    public void setCommented(boolean commented) {
        isCommented = commented;
    }

    public boolean isCommented() {
        return isCommented;
    }

    /**
     * Converting this object to a string, as in string concatenation or a default list display,
     * yields videoCover rather than a list of its fields. A null cover makes toString return null.
     */
    @Override
    public String toString() {
        return videoCover;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getNiceng() {
        return niceng;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getLikeAmount() {
        return likeAmount;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public int getCollectionAmount() {
        return collectionAmount;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getMidiPath() {
        return midiPath;
    }

    public String getHeadpic() {
        return headpic;
    }

    /**
     * Alias of getNiceng: both return niceng, so setNiceng changes the result of both.
     */
    public String getUserName() {
        return niceng;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setNiceng(String niceng) {
        this.niceng = niceng;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(int playAmount) {
        this.playAmount = playAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLikeAmount(int likeAmount) {
        this.likeAmount = likeAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public void setCollectionAmount(int collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setMidiPath(String midiPath) {
        this.midiPath = midiPath;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
