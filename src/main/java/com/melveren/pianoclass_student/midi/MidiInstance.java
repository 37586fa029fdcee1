/*
 * Process-wide singleton that holds a playback speed, a list of PlayData and a list of recorded
 * MIDI messages. setStartRecordTime sets the recording origin and empties the recorded list.
 * addCollectMidi stamps each message with the milliseconds elapsed since that origin, so the
 * origin should be set first.
 */
package com.melveren.pianoclass_student.midi;

import java.util.ArrayList;
import java.util.List;

public class MidiInstance {
    private static MidiInstance instance;


    private float sudu = 0.0f;

    private long startRecordTime;

    private final List<PlayData> playData;

    private List<MidiMixBean> collectMidiBeans;


    private MidiInstance(){
        playData = new ArrayList<>();
    }

    /**
     * Lazily creates the single instance. The second null check inside the class lock stops two
     * threads from both creating one.
     */
    public static MidiInstance getInstance(){
        if(instance == null){
            synchronized (MidiInstance.class){
                if(instance == null){
                    instance = new MidiInstance();
                }
            }
        }
        return instance;
    }
 
    public void setsudu(float speed){
        sudu = speed;
    }

    public float getSudu(){
        return sudu;
    }

    /**
     * Returns the live list itself, so changes made by callers affect the stored data.
     */
    public List<PlayData> getPlayData(){
        return playData;
    }

    public void clearData()
    {
        playData.clear();
    }

    public void addPlayData(PlayData playData1)
    {
        playData.add(playData1);
    }

    public long getStartRecordTime() {
        return startRecordTime;
    }

    public void setStartRecordTime(long startRecordTime) {
        this.startRecordTime = startRecordTime;
        if(collectMidiBeans == null){
            collectMidiBeans = new ArrayList<>();
        }else{
            collectMidiBeans.clear();
        }
    }

    /**
     * When nothing has been recorded yet it returns a new empty list, and items added to that list
     * are not kept.
     */
    public List<MidiMixBean> getCollectMidiBeans() {
        if(collectMidiBeans == null){
            return new ArrayList<>();
        }
        return collectMidiBeans;
    }

    public void setCollectMidiBeans(List<MidiMixBean> collectMidiBeans) {
        this.collectMidiBeans = collectMidiBeans;
    }

    public void addCollectMidi(byte[] bytes){
        if(collectMidiBeans == null){
            collectMidiBeans = new ArrayList<>();
        }
        MidiMixBean midiMixBean = new MidiMixBean();
        midiMixBean.setBytes(bytes);
        // E.g. with startRecordTime 1000 and a current time of 1250, the message is stamped 250.
        long time = System.currentTimeMillis() - startRecordTime;
        midiMixBean.setShouldTime(time);
        collectMidiBeans.add(midiMixBean);
    }
}
