package com.melveren.pianoclass_student.midi;

import android.util.Log;
import android.util.Pair;

import com.melveren.pianoclass_student.utils.MD5Util;

import fr.dorvelix.android.drawcommand.GmnUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MetaMessage;
import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.MidiMessage;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.SysexMessage;
import jp.kshoji.javax.sound.midi.Track;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;

/**
 * Plays a MIDI file on the student's piano: the events of the chosen hand are sent in timed
 * batches through OnPlayerBackListener.sendMidiData, which MyPianoService passes to the piano.
 * The same sequencer as FluidMidiPlayer, which plays through the synthesizer instead.
 */
public class MidiPlayer {

    private final String TAG = "MidiPlayer";
    /** 0: only the second staff's part, 1: only the first staff's, 2: both. */
    private int hand = 2;
    /** How long the piano buffers what it is sent, in ms; the first batch waits that long. */
    private int pianocachetime = 0;
    private boolean isTest;
    public boolean isEnd;
    Sequence sequence = null;
    private volatile boolean isOpen = false;
    private volatile float tempoFactor = 1.0f;
    private double tempoInBPM = 120.0;
    public volatile boolean isRunning = false;
    private boolean isSendMsg = false;
    private int delayforplay = 200;
    private int margintime = 200;
    OnPlayerBackListener mPlayerBack;
    private int timeElpsed;
    public boolean isPause = false;
    private int current = 0;
    private int count = 0;
    private double totalTime;//  全部时间
    /**
     * This is static and shared across instances. Cleared, it lets the wait loop block until
     * playback is requested.
     */
    private static boolean isInterapter = false;//打断
    private int matchTickPos = -1;
    private int matchEntTickPos = -1;
    public boolean prepareFinished;
    private int seekIndexNexttickNeedSleepTime = 0;
    private int seek_pure_midiplay = -1;    // 开始播放时要跳到的tick位置
    public int jiepaiTime;

    public void setTest(boolean test) {
        isTest = test;
    }

    /**
     * This is static, so every player instance shares the clicked tick.
     */
    public static void setClickMidiTick(int clickMidiTick) {
        MidiPlayer.clickMidiTick = clickMidiTick;
    }

    public static int clickMidiTick;   // 表示理论上点击光标,光标所在的tick位置

    public void seekToPosition(int position_isplay) {
        seek_pure_midiplay = position_isplay;
    }


    SequencerThread sequencerThread;

    public MidiPlayer() {

    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public void setpianocachetime(int pianocachetime) {
        this.pianocachetime = pianocachetime;
    }

    /** Holds the playback where it is; resume goes on from there. */
    public void pause() {
        isPause = true;
    }

    public void resume() {
        isPause = false;
    }

    /** Ends the playback; the piano's sounding notes are released. */
    public void stop() {
        if (sequencerThread != null) {
            sequencerThread.stopPlaying();
        }
    }

    private void send(byte[] bytes) {
        mPlayerBack.sendMidiData(ByteBuffer.wrap(bytes));
    }

    public void setPrepareFinished(boolean prepareFinished) {
        this.prepareFinished = prepareFinished;
    }

    private int offset = 0;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * 获取所有需要的时间
     */
    public int getTotalTime() {
        if (datas == null || datas.size() == 0) {
            return 0;
        }
        // The total is the cumulative scheduled time of the last event, in milliseconds.
        return (int) datas.get(datas.size() - 1).getShouldTime();
    }


    /**
     * 播放回调接口
     */
    public void setplayCallback(OnPlayerBackListener playbak) {
        mPlayerBack = playbak;
    }

    private final List<PlayData> datas = new ArrayList<PlayData>();

    public void setDataSource(InputStream stream) throws IOException, InvalidMidiDataException {
        StandardMidiFileReader midi = new StandardMidiFileReader();
        Sequence sequence = midi.getSequence(stream);
        setSequence(sequence);
    }

    public void setDataSource(String file) throws IOException, InvalidMidiDataException {
        StandardMidiFileReader midi = new StandardMidiFileReader();
        FileInputStream stream = new FileInputStream(file);
        Sequence sequence;
        try {
            sequence = midi.getSequence(stream);
        } finally {
            stream.close();
        }
        setSequence(sequence);
    }

    public void setDataSource(File file) throws IOException, InvalidMidiDataException {
        StandardMidiFileReader midi = new StandardMidiFileReader();
        FileInputStream stream = new FileInputStream(file);
        Sequence sequence;
        try {
            sequence = midi.getSequence(stream);
        } finally {
            stream.close();
        }
        setSequence(sequence);
    }

    public void setSequence(Sequence sequence) {
        this.sequence = sequence;
        open();
    }

    public void open() {
        if (sequencerThread == null) {
            sequencerThread = new SequencerThread();
            sequencerThread.setName("MidiPlayer_" + sequencerThread.getId());
            if (sequence != null) {
                sequencerThread.needRefreshPlayingTrack = true;
            }
            try {
                sequencerThread.start();
            } catch (IllegalThreadStateException e) {

            }
        } else if (sequence != null) {
            // A sequence set after the thread was made (MyPianoService opens first) is read too.
            sequencerThread.needRefreshPlayingTrack = true;
        }
        isOpen = true;
        // This wakes the sequencer thread if it is waiting for playback to start.
        synchronized (sequencerThread) {
            sequencerThread.notifyAll();
        }
    }

    public void close() {
        if (sequencerThread != null) {
            isOpen = false;
            sequencerThread.stopPlaying();
            sequencerThread = null;
        }
        // The list is shared with the sequencer thread.
        synchronized (datas) {
            datas.clear();
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public double getTicksPerMicrosecond() {
        if (sequence == null) {
            return Double.NaN;
        }
        if (sequence.getDivisionType() == Sequence.PPQ) {
            // PPQ rate is beats per second times ticks per beat, per microsecond. For example, 120
            // BPM at resolution 480 gives 2 * 480 / 1000000 = 0.00096.
            return (tempoInBPM / 60.0) * sequence.getResolution() / 1000000.0;
        }
        // For SMPTE timing, the division type is the frame rate and the resolution is ticks per
        // frame. For example, 25 * 40 = 1000 ticks per second, or 0.001 per microsecond.
        return (sequence.getDivisionType() * sequence.getResolution()) / 1000000.0f;
    }

    public long getMicrosecondLength() {
        return sequence.getMicrosecondLength();
    }

    public float getTempoFactor() {
        return tempoFactor;
    }

    public void setTempoFactor(float factor) {
        // A zero or negative factor is rejected, and the old factor is kept.
        if (factor <= 0f) {
            throw new IllegalArgumentException("The tempo factor must be larger than 0f.");
        }
        tempoFactor = factor;
    }

    public double getTempoInBPM() {
        return tempoInBPM;
    }

    public void setTempoInBPM(float bpm) {
        this.tempoInBPM = bpm;
    }

    public double getTempoInMPQ() {
        // For example, 120 BPM gives 500000 microseconds per quarter note.
        return 60000000.0 / tempoInBPM;
    }

    public void setTempoInMPQ(float mpq) {
        // For example, 500000 microseconds per quarter note gives 120 BPM. An mpq of 0 gives
        // Infinity.
        this.tempoInBPM = 60000000f / mpq;
    }

    public long getTickLength() {
        if (sequence == null) {
            return 0;
        }
        return sequence.getTickLength();
    }


    public void start() {
        if (isOpen) {
            sequencerThread.startPlaying();
        }

    }

    /**
     * This runs the playback loop. It waits for startPlaying, sends timed MIDI batches to the piano,
     * then waits again until the player is closed.
     */
    private class SequencerThread extends Thread {
        private long tickPosition = 0;

        double differenceTime;
        double shouldPlayingTime = 0;
        long tickPositionSetTime;
        long playingStartTime;
        double realPlayingTime = 0;
        double lastPlayingtime = 0;

        Track playingTrack = null;
        boolean needRefreshPlayingTrack = false;

        public boolean isfirstevent = false;

        public boolean isfirst = true;

        public int sendCound = 0;
        public long startsendtime = 0;
        public int needseektime = -1;
        public ArrayList<MidiItem> midilist = new ArrayList<MidiItem>();


        /**
         * 开始播放
         */
        void startPlaying() {
            // A second start while playing is ignored.
            if (isRunning) {
                return;
            }

            shouldPlayingTime = 0;
            totalTime = 0;
            tickPositionSetTime = System.currentTimeMillis();
            totalTime = 0;
            isRunning = true;
            isSendMsg = false;
            isPause = false;
            synchronized (this) {
                notifyAll();
            }
        }

        /**
         * 停止播放
         */
        void stopPlaying() {
            // When nothing is playing, this only wakes and interrupts the thread, and the list and
            // callbacks are left untouched.
            if (!isRunning) {
                synchronized (this) {
                    notifyAll();
                }
                this.interrupt();
                return;
            }
            isSendMsg = false;
            isRunning = false;
            isPause = false;
            if (datas != null) {
                synchronized (datas) {
                    datas.clear();
                }
            }
            synchronized (this) {
                notifyAll();
            }
            this.interrupt();
            if (!isRunning) {
                mPlayerBack.stopPianoWork();
            }
        }


        @Override
        public void run() {
            super.run();
            isInterapter = false;
            while (isOpen) {
                // The loop keeps retrying until a merged track exists. A sequence must have been
                // set for that to happen.
                if (playingTrack == null) {
                    if (needRefreshPlayingTrack) {
                        refreshPlayingTrack();
                    }
                    if (playingTrack == null) {
                        continue;
                    }
                }
                // The event list is rebuilt on every pass, using tempoInBPM as it stands before
                // the reset below.
                initPlay();
                tempoInBPM = 120;
                if (needRefreshPlayingTrack) {
                    refreshPlayingTrack();
                }
                seekToTick(seek_pure_midiplay); //seek到指定的Tick上开始继续弹奏。
                synchronized (this) {
                    try {
                        // The thread sleeps here until startPlaying, close or an interruption flag
                        // wakes it. InterruptedException just falls through to the checks below.
                        while (!isRunning && isOpen && !isInterapter) {
                            System.out.println("finished work, go to sleep!");
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                realPlayingTime = 0;

                // Waking without a running flag ends the thread. That is the exit path after
                // close.
                if (!isRunning || datas == null) {
                    return;
                }

                Log.e(TAG, "star play from MidiPlayer!!!");
                mPlayerBack.onPlayStart(clickMidiTick);

                playWifiMidi();

                playingStartTime = 0;
                shouldPlayingTime = 0;
                realPlayingTime = 0;
                startsendtime = 0;

                byte[] bytesheshou = null;
                if(hasPlaySoundList.size() > 0){
                    byte[] bytes2;
                    // This sends one note-off per key still sounding, plus controller 64 set to 0
                    // to release the sustain pedal. That needs (n + 1) * 3 bytes.
                    bytes2 = new byte[(hasPlaySoundList.size()+1)*3];
                    for(int i = 0;i < hasPlaySoundList.size();i++ ){
                        bytes2[i*3+0] = (byte) 0x80;
                        bytes2[i*3+1] = hasPlaySoundList.get(i);
                        bytes2[i*3+2] = 0;
                    }
                    bytes2[hasPlaySoundList.size()*3+0] = (byte) 0xB0;
                    bytes2[hasPlaySoundList.size()*3+1] = (byte) 0x40;
                    bytes2[hasPlaySoundList.size()*3+2] = 0;
                    bytesheshou = bytes2;
                }else{
                    bytesheshou = new byte[]{(byte) 0xB0, (byte) 0x40, 0};
                }
                try {
                    // This gives the last batch a short time to sound before the release messages
                    // go out.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
                Log.e(TAG, "清除声音踏板：" +MD5Util.byteArrayToHexString(bytesheshou));

                send(bytesheshou);
                isInterapter = false;
                isRunning = false;
                if (datas != null) {
                    datas.clear();
                }
                mPlayerBack.stopPianoWork();
                // The finish callback fires only for a natural end, not for a pause or an
                // interruption.
                if (isSendMsg && !isInterapter && !isPause) {
                    mPlayerBack.onPlayFinished();
                    isSendMsg = false;
                }
                isPause = false;
            }
        }

        MidiMessage tabanEvent = null;

        List<Pair<Long, MidiMessage>> tabanlist = new ArrayList<>();

        /**
         * 将Midi文件跳到指定的tick位置
         *
         * @param tickNumber 跳跃的tick节拍
         */
        public void seekToTick(int tickNumber) {

            if (datas.size() == 0) {
                return;
            }
            matchTickPos = 0;
            tabanEvent = null;
            seekIndexNexttickNeedSleepTime = 0;
            if (tickNumber != 0) {
                if (GmnUtils.getInstance().isMidiPlayMode()) {
                    for (int i = 0; i < datas.size(); i++) {
                        // This finds the first event whose tick is at or past the target. If none
                        // qualifies, matchTickPos stays 0 and play starts from the first event.
                        if (datas.get(i).getTick() >= tickNumber && matchTickPos == 0) {
                            matchTickPos = i;
                            break;
                        }
                    }
                }
            }
            if (tickNumber != 0 && datas.get(matchTickPos).getTick() != 0) {
                // 计算下首midi的延迟时间
                seekIndexNexttickNeedSleepTime = (int) ((1 / getTicksPerMicrosecond() * (datas.get(matchTickPos).getTick() - tickNumber) / 1000) / 1);
            }

            if ((matchTickPos - 1) >= 0){
                Log.e("LTZMeidaPlay", "播放器内部 外部延迟" +
                        "handler会对齐的下一个光标的tick值为:" + tickNumber + " 下一个助弹midi离这个Tick最近的值为：" + datas.get(matchTickPos).getTick() + " 上一个Tick值是：" + datas.get(matchTickPos - 1).getTick() + " 差值，中间需要等待的时间为：" + seekIndexNexttickNeedSleepTime
                );
            }

            if (matchTickPos == 0) {
                return;
            }

            // This replays the stored controller-1 events up to the seek tick. A non-zero value is
            // kept so that it is sent ahead of the first message played, and a zero value drops
            // it. The list is in merged-track order, so the scan stops at the first later tick.
            for (Pair<Long, MidiMessage> aTabanlist : tabanlist) {
                if (aTabanlist.first > tickNumber) {
                    return;
                }
                if (aTabanlist.second.getMessage()[2] == 0) {
                    tabanEvent = null;
                    continue;
                }
                if (aTabanlist.second.getMessage()[2] > 0) {
                    tabanEvent = aTabanlist.second;
                    continue;
                }
            }
        }

        private int maxxiaojie = 0;

        class MidiItem {
            public double sholdplaytime = 0;
            public double normalsholdplaytme = 0;
            public int count = 0;

            public MidiItem(double sholdplaytime, double normalsholdplaytme, int count) {
                this.sholdplaytime = sholdplaytime;
                this.normalsholdplaytme = normalsholdplaytme;
                this.count = count;
            }
        }

        private List<Byte> hasPlaySoundList = new ArrayList<Byte>();

        private boolean nextHasSameTime(int index, PlayData data) {
            synchronized (datas) {
                return index + 1 < datas.size() && datas.get(index + 1).getShouldTime() == data.getShouldTime()
                        && !(datas.get(index + 1).getMidiMessage() instanceof MetaMessage)
                        && !(datas.get(index + 1).getMidiMessage() instanceof SysexMessage);
            }
        }

        /**
         * wifi Midi播放
         */
        private void playWifiMidi() {
            isEnd = false;

            isfirst = true;
            needseektime = -1;
            sendCound = 0;
            startsendtime = 0;
            lastPlayingtime = 0;
            midilist.clear();
            mPlayerBack.stopPianoWork();
            hasPlaySoundList.clear();

            if (datas != null && datas.size() > 0) {
                // This is the bar count, as total ms divided by jiepaiTime. For example, 60000 /
                // 2000 = 30. With jiepaiTime at 0, the double division gives Infinity or NaN,
                // which the cast turns into Integer.MAX_VALUE or 0.
                maxxiaojie = (int) (datas.get(datas.size() - 1).getShouldTime() / jiepaiTime);
                mPlayerBack.onPorcessxjCallBack(clickMidiTick, maxxiaojie); //回到点击的坐标光标
            }

            Log.e("MidiPlayer", "pasue current pos: " + clickMidiTick + " currentmatchindex time:" + matchTickPos);
            // A negative start index means no seek was made, so play starts from the first event
            // with no elapsed time.
            if (matchTickPos < 0) {
                matchTickPos = 0;
                timeElpsed = 0;
            } else if (datas != null && datas.size() > matchTickPos) {
                timeElpsed = (int) datas.get(matchTickPos).getShouldTime();
            }

            List<MidiMessage> list = new ArrayList<>();
            PlayData data = null;
            for (int i = matchTickPos; i < datas.size(); i++) {
                // While paused, the index is pinned back to the last processed event. When play
                // resumes, the loop increment moves on to the next event.
                if (isPause) {
                    isfirstevent = true;
                    i = current;
                    if (count == 0)
                        mPlayerBack.stopPianoWork();
                    count = 1;
                    startsendtime = 0;
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
                count = 0;
                current = i;
                if (!isRunning) {
                    break;
                }
                synchronized (datas) {
                    if (datas.size() == 0 || datas.size() <= i) {
                        data = null;
                    } else {
                         data = datas.get(i);
                    }
                }
                if (data == null) {
                    return;
                }

                MidiMessage truemsg = data.getMidiMessage();
                shouldPlayingTime = data.getShouldTime();

                if (isfirst) {
                    try {
                        Thread.sleep(seekIndexNexttickNeedSleepTime + 50 + pianocachetime);
                    } catch (Exception e) {
                    }
                    isfirst = false;
                }

                // 元事件和系统独占事件不发送
                if (!(truemsg instanceof MetaMessage) && !(truemsg instanceof SysexMessage)) {
                    if (!isRunning) {
                        break;
                    }

                    byte[] meg = truemsg.getMessage();
                    if (meg == null && meg.length < 0) {
                        return;
                    }
                    byte data1 = meg[0];
                    // The high nibble is the status: 128 is note-off and 144 is note-on.
                    int state = data1 & 0xF0;
                    Log.e(TAG,"truemsg:"+MD5Util.byteArrayToHexString(truemsg.getMessage())+" tick:"+data.getTick());
                    if ((state == 128 || state == 144) && hand != 2 && data.getStaff() != -1
                            && data.getStaff() != (hand == 1 ? 0 : 1)) {
                        // A note of the other hand's part is not sent.
                        if (nextHasSameTime(current, data)) {
                            continue;
                        }
                        meg = null;
                    }
                    if (meg != null && (state == 128 || state == 144)) {
                        // This shifts the key number by offset. A copy of the message is changed,
                        // so the stored event keeps its original key.
                        meg = meg.clone();
                        meg[1] += offset;
                        // When the early part of the track has no 0x80 events, zero-velocity notes
                        // become note-off. When it has no 0x90 events, sounding notes become
                        // note-on. In both cases the status byte is written with channel 0.
                        if (!haseighty && meg[2] == 0) {
                            meg[0] = (byte) 0x80;
                        } else if (!hasnighty && meg[2] > 0) {
                            meg[0] = (byte) 0x90;
                        }
                        truemsg = (MidiMessage) truemsg.clone();
                        try {
                            truemsg.setMessage(meg, meg.length);
                        } catch (InvalidMidiDataException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tabanEvent != null) {
                        list.add(tabanEvent);
                        tabanEvent = null;
                    }
                    if (meg != null) {
                        list.add(truemsg);
                    }
                    // Events that share the same scheduled time are collected and sent as one
                    // buffer.
                    if (nextHasSameTime(current, data)) {
                        continue;
                    }

                    if (isRunning && !isPause) {
                        if (needseektime <= data.getShouldTime() && isfirstevent) {
                            isfirstevent = false;
                        }
                        if (current >= datas.size()) {
                            return;
                        }

                        sendCound += list.size();
                        int size = list.size();
                        int total = 0;
                        for (int j = 0; j < size; j++) {
                            int len = list.get(j).getMessage().length;
                            total += len >= 3 ? 3 : (len == 2 ? 2 : 0);
                        }
                        byte[] bytes2;
                        bytes2 = new byte[total];
                        int pos = 0;
                        for (int j = 0; j < size; j++) {
                            MidiMessage midiMessage = list.get(j);
                            byte[] bytes = midiMessage.getMessage();
                            if (bytes.length == 2) {
                                bytes2[pos] = bytes[0];
                                bytes2[pos + 1] = bytes[1];
                                pos += 2;
                            }
                            if (bytes.length >= 3) {
                                bytes2[pos + 0] = bytes[0];
                                bytes2[pos + 1] = bytes[1];
                                // Velocity is scaled to 88 percent and truncated, so 100 becomes
                                // 88 and 127 becomes 111.
                                bytes2[pos + 2] = ((bytes[0] & 0xE0) == 0x80) ? (byte) (bytes[2] * 0.88) : bytes[2];
                                pos += 3;

                                // This keeps the keys still sounding, so they can be released with
                                // note-offs when play ends.
                                if((bytes[0] & 0xf0) == 0x90){
                                    hasPlaySoundList.add(bytes[1]);
                                }else if((bytes[0] & 0xf0) == 0x80){
                                    // remove(Object) is used, so one matching key value is removed
                                    // rather than the element at that index. A key pressed twice
                                    // and released once stays listed once.
                                    hasPlaySoundList.remove(Byte.valueOf(bytes[1]));
                                }
                            }
                        }
                        // The first send sets the clock anchor, and each later batch sleeps until
                        // its time relative to that anchor. For example, with an anchor at 1000
                        // ms, a batch at 1500 ms and 480 ms already elapsed, the sleep is 20 ms.
                        if (startsendtime > 0) {
                            // 真实的播放时间
                            realPlayingTime = System.currentTimeMillis() - startsendtime;
                            int sleeptime = (int) (shouldPlayingTime - lastPlayingtime - realPlayingTime);
                            if (sleeptime > 300) {
                                Log.e("MidiPlayer", "超长延迟:" + sleeptime);
                            } else if (sleeptime < 0) {
                                sleeptime = 0;
                            }
                            if (!isRunning) {
                                break;
                            }
                            try {
                                Thread.sleep(sleeptime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!isRunning) {
                            break;
                        }
                        mPlayerBack.onPorcessCallBack((int) data.getShouldTime());
                        if (startsendtime == 0) {
                            startsendtime = System.currentTimeMillis();
                            lastPlayingtime = data.getShouldTime();
                        }
                        send(bytes2);
                        list.clear();
                    }
                }

                // This ends early at the event before matchEntTickPos, but only when that index
                // lies after the start index.
                if (matchEntTickPos > matchTickPos && (i >= (matchEntTickPos - 1)) && !isPause) {
                    // 已经到达结束节拍处，直接走播放结束动作。
                    isSendMsg = true;
                    break;
                }
                if (!isRunning) {
                    break;
                }
                // Reaching the last event marks a natural finish, so onPlayFinished is reported
                // after cleanup.
                if (i == (datas.size() - 1)) {
                    isSendMsg = true;
                }
            }
            isEnd = true;

        }

        private boolean haseighty = false;
        private boolean hasnighty = false;

        /**
         * 初始化轨道数据
         */
        private void initPlay() {
            if (datas != null) {
                datas.clear();
            }
            tabanlist.clear();
            tickPosition = 0;
            totalTime = 0;
            synchronized (playingTrack) {

                for (int i = 0; playingTrack != null && i < playingTrack.size(); i++) {
                    PlayData data = new PlayData();
                    MidiEvent midiEvent = playingTrack.get(i);
                    MidiMessage midiMessage = midiEvent.getMessage();

                    if (midiEvent.getTick() < 3000) {
                        if (!hasnighty && (midiMessage.getMessage()[0] & 0xF0) == 0x90) {
                            hasnighty = true;
                        } else if (!haseighty && (midiMessage.getMessage()[0] & 0xF0) == 0x80) {
                            haseighty = true;
                        }
                    }
                    // Controller-1 events are kept with their ticks so that seekToTick can restore
                    // the last value.
                    if ((midiMessage.getMessage()[0] & 0xFF) == 0xB0) {
                        if (midiMessage.getMessage()[1] == 0x01) {
                            tabanlist.add(new Pair(midiEvent.getTick(), midiMessage));
                        }
                    }
                    // This is the gap to the previous event in milliseconds, at the tempo in force
                    // before this event. At 0.00096 ticks per microsecond, 480 ticks gives 480 /
                    // 0.00096 / 1000 = 500 ms.
                    differenceTime = (1 / getTicksPerMicrosecond() * (midiEvent.getTick() - tickPosition)) / 1000 / 1;
                    tickPosition = midiEvent.getTick();
                    totalTime += differenceTime;
                    data.setMidiMessage(midiMessage);
                    Integer staff = staffOfMessage.get(midiMessage);
                    data.setStaff(staff == null ? -1 : staff);
                    data.setBpm(tempoInBPM);
                    data.setTick(midiEvent.getTick());
                    data.setTime(differenceTime);
                    data.setShouldTime(totalTime);
                    datas.add(data);
                    MidiInstance.getInstance().addPlayData(data);
                    // The tempo change is applied after this event is stored, so it only affects
                    // the gaps of the events that follow.
                    if (midiMessage instanceof MetaMessage) {
                        processTempoChange((MetaMessage) midiMessage);
                    }
                }
                // A resolution of 100 sets the longer start delay of 490 ms, and every other
                // resolution uses 200 ms.
                if (sequence.getResolution() == 100) {
                    delayforplay = 490;
                } else {
                    delayforplay = 200;
                }
            }
        }


        private boolean processTempoChange(MetaMessage evt) {
            // Only a 6-byte meta event of type 0x51 with data length 3 counts as a tempo change.
            // Anything else returns false.
            if (evt.getLength() != 6) {
                return false;
            }
            if (evt.getStatus() != 255) {
                return false;
            }
            byte[] message = evt.getMessage();
            if (message == null) {
                return false;
            }
            if ((message[1] & 0xFF) != 81) {
                return false;
            }
            if (message[2] != 3) {
                return false;
            }
            int mpq = 0;
            // The tempo is a 24-bit big-endian value in bytes 3..5 of FF 51 03 tt tt tt. For
            // example, 07 A1 20 gives 500000 microseconds per quarter note, which is 120 BPM.
            mpq = message[5] & 0xFF;
            mpq |= (message[4] & 0xFF) << 8;
            mpq |= (message[3] & 0xFF) << 16;
            setTempoInMPQ(mpq);
            return true;
        }

        /** The staff (0 first, 1 second) of each note, by the order of the tracks that hold notes. */
        private final java.util.IdentityHashMap<MidiMessage, Integer> staffOfMessage = new java.util.IdentityHashMap<>();

        private void refreshPlayingTrack() {
            if (sequence == null) {
                return;
            }
            staffOfMessage.clear();
            int staff = 0;
            for (Track track : sequence.getTracks()) {
                boolean hasNotes = false;
                for (int i = 0; i < track.size(); i++) {
                    MidiMessage message = track.get(i).getMessage();
                    int status = message.getStatus() & 0xF0;
                    if (status == 0x80 || status == 0x90) {
                        staffOfMessage.put(message, staff);
                        hasNotes = true;
                    }
                }
                if (hasNotes) {
                    staff++;
                }
            }
            if (sequence.getTracks().length > 0) {
                try {
                    // All tracks are merged into one time-ordered track, so events play in tick
                    // order across tracks.
                    playingTrack = Track.TrackUtils.mergeSequenceToTrack(sequence);
                    Track.TrackUtils.findMinMaxVelocity(playingTrack);
                } catch (InvalidMidiDataException e) {
                }
            }
        }
    }


    public boolean isRunning() {
        return isRunning;
    }
}
