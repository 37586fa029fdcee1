package ysgq.yuehyf.com.communication.entry;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/**
 * A piece of a music library chapter. type "1" score, "2" video, "3" accompaniment.
 */
public class NewMusicListBean {
    private int isTrial;
    /**
     * Boxed so that a missing value stays null instead of 0.
     */
    private Integer isSing;

    public boolean isTrial() {
        // A trial piece unless the "unlock_material" preference is set, as in MusicListInfo.
        return isTrial == 1 && !SharedPreferencesUtils.getBoolean("unlock_material", false);
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    public boolean isSing() {
        return isSing != null && isSing == 1;
    }

    public void setIsSing(Integer isSing) {
        this.isSing = isSing;
    }

    private String id;
    private String musiclibraryId;
    private String name;
    private String type;
    private String amout;
    private String videoPath;
    private String accompanyPath;
    private boolean isPass;
    private int isExistVideo;
    private int isExistAccompaniment;
    private int isExistPianoHelp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMusiclibraryId() {
        return musiclibraryId;
    }

    public void setMusiclibraryId(String musiclibraryId) {
        this.musiclibraryId = musiclibraryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmout() {
        return amout;
    }

    public void setAmout(String amout) {
        this.amout = amout;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAccompanyPath() {
        return accompanyPath;
    }

    public void setAccompanyPath(String accompanyPath) {
        this.accompanyPath = accompanyPath;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean isPass) {
        this.isPass = isPass;
    }

    public int getIsExistVideo() {
        return isExistVideo;
    }

    public void setIsExistVideo(int isExistVideo) {
        this.isExistVideo = isExistVideo;
    }

    public int getIsExistAccompaniment() {
        return isExistAccompaniment;
    }

    public void setIsExistAccompaniment(int isExistAccompaniment) {
        this.isExistAccompaniment = isExistAccompaniment;
    }

    public int getIsExistPianoHelp() {
        return isExistPianoHelp;
    }

    public void setIsExistPianoHelp(int isExistPianoHelp) {
        this.isExistPianoHelp = isExistPianoHelp;
    }
}
