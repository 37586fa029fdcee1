package ysgq.yuehyf.com.communication.bean;

import java.io.Serializable;

/**
 * The files of the sing-along of a piece: its sung audio and its MIDI, and its speed.
 */
public class SingMusicFile implements Serializable {
    private String id;
    private String audioFilePath;
    private String midiFilePath;
    private int speed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public String getMidiFilePath() {
        return midiFilePath;
    }

    public void setMidiFilePath(String midiFilePath) {
        this.midiFilePath = midiFilePath;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
