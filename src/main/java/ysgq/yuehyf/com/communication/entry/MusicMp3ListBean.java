package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

/**
 * A playable file of a piece: an accompaniment, a demonstration or a play-along (MIDI or audio),
 * with the hand it is for, its speed and metre ("3/4"), and who made it (platformType).
 */
public class MusicMp3ListBean implements Serializable {
    private String id;
    private String name;
    private String filePath;
    private String fileType;
    private int hand;
    private int speed;
    private String beat;
    private String duration;
    private String allDate;
    private String date;
    private int accompanyType;
    private String platformType;
    private String userName;
    private String mode;
    private String pianoVolumeGain;
    private Integer preludeSection;
    private int promptBeat;
    private int recordPianoType;
    private String relevanceMidPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAllDate() {
        return allDate;
    }

    public void setAllDate(String allDate) {
        this.allDate = allDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAccompanyType() {
        return accompanyType;
    }

    public void setAccompanyType(int accompanyType) {
        this.accompanyType = accompanyType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPianoVolumeGain() {
        return pianoVolumeGain;
    }

    public void setPianoVolumeGain(String pianoVolumeGain) {
        this.pianoVolumeGain = pianoVolumeGain;
    }

    public Integer getPreludeSection() {
        return preludeSection;
    }

    public void setPreludeSection(Integer preludeSection) {
        this.preludeSection = preludeSection;
    }

    public int getPromptBeat() {
        return promptBeat;
    }

    public void setPromptBeat(int promptBeat) {
        this.promptBeat = promptBeat;
    }

    public int getRecordPianoType() {
        return recordPianoType;
    }

    public void setRecordPianoType(int recordPianoType) {
        this.recordPianoType = recordPianoType;
    }

    public String getRelevanceMidPath() {
        return relevanceMidPath;
    }

    public void setRelevanceMidPath(String relevanceMidPath) {
        this.relevanceMidPath = relevanceMidPath;
    }
}
