/*
 * Turns raw byte chunks from a shared queue into timed MIDI events and saves them as a Standard
 * MIDI File. The run loop is a parser that sleeps on this object's monitor until startSolve wakes
 * it. Holding moutput, it drains minput and frames each 8-byte record (status, two data bytes, a
 * zero, a big-endian tick) into moutput, with ticks relative to the first record. Each
 * postMessageEvent call starts a worker that builds a fresh Sequence, waits for isRecoder to drop
 * and moves moutput into the recording track, merged with lesson notes in the four-argument form.
 * The worker then writes the file and stops the parser. The parser and workers share moutput,
 * firsttick and the sequence and track fields.
 */
package com.melveren.pianoclass_student.midi;

import com.melveren.savemidi.MidiPlayData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MetaMessage;
import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.ShortMessage;
import jp.kshoji.javax.sound.midi.Track;
import jp.kshoji.javax.sound.midi.Transmitter;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileWriter;

public class MidiResolveThread extends Thread {

    /**
     * Filled by a producer elsewhere; run() polls it until empty, and resetInput() clears it.
     */
    private final ConcurrentLinkedQueue<byte[]> minput;
    /**
     * Parsed events, read and written only while holding its own monitor; workers empty it with
     * remove().
     */
    private final LinkedList<MidiEvent> moutput = new LinkedList<MidiEvent>();
    /**
     * True from the moment startSolve wakes the parser until run() has drained the queue. The save
     * threads poll it so they never read moutput mid-parse.
     */
    private volatile boolean isRecoder = false;
    /**
     * Holds the bytes of the record being framed; position() counts bytes collected so far.
     * Replaced by a new empty buffer on resync and cleared after each decoded record.
     */
    private ByteBuffer aitemmessage = ByteBuffer.allocate(16);
    private boolean findfirstB0 = false;//记录是否出现第一个B0
    private boolean addbyauto = false;//记录B0是否为自动添加
    /**
     * Set by stopThread and checked by run() each time it wakes; once true, the parser returns and
     * startSolve no longer sets isRecoder.
     */
    private boolean stop = false;
    /**
     * Reused for two meanings: the raw tick of the first record while parsing, and the start
     * offset in sequence ticks inside a worker.
     */
    private long firsttick = 0;
    Sequence sequence = null;
    private Transmitter recordTransmitter;
    Track sysTrack;
    Track recordingTrack;
    public void setRecordTransmitter(Transmitter recordTransmitter)
    {
        this.recordTransmitter = recordTransmitter;
    }
    /**
     * Passed whole to MetaMessage and placed at tick 0 on sysTrack.
     */
    private static final byte[] recordTempoMessage = new byte[]{
            (byte) 0xFF, (byte) 0x51, (byte) 0x03, (byte) 0x07, (byte) 0xA1, (byte) 0x20};

    /**
     * Replaces any previous sequence with a PPQ sequence of 100 ticks per quarter note. Track one
     * gets the meta event above, and track two stays empty for the recorded notes.
     */
    void startRecording() throws InvalidMidiDataException {
        sequence = new Sequence(0, 100);
        MetaMessage midiMessage = new MetaMessage(recordTempoMessage);
        sysTrack = sequence.createTrack();
        sysTrack.add(new MidiEvent(midiMessage, 0));
        recordingTrack = sequence.createTrack();
    }

    /**
     * For PPQ it assumes 120 beats per minute. With resolution 100 that is 2 × 100 = 200 ticks per
     * second, so it returns 0.0002. It returns NaN before startRecording; a Java cast of NaN to
     * long gives 0.
     */
    public double getTicksPerMicrosecond() {
        if(sequence == null) return Double.NaN;

        float ticksPerSecond;
        if ((sequence.getDivisionType() == (int) Sequence.PPQ)) {
            ticksPerSecond = (120 / 60.0f) * sequence.getResolution();
        } else {
            // This depends on the Sequence... maybe you'd like to extract the SMPTE type (24, 25, 30...)
            ticksPerSecond = sequence.getDivisionType() * sequence.getResolution();
        }

        return ticksPerSecond / 1000000f;
    }


    /**
     * The queue is kept by reference, so chunks the caller adds later are seen by the parser.
     */
    public MidiResolveThread(ConcurrentLinkedQueue<byte[]> minput) {
        this.minput = minput;
    }

    /**
     * Replaced on the caller's thread for each call. Each worker keeps the list it was started with.
     */
    private List<MidiEvent> midiEvents ;
    //把录制范围内的音符事件与用户弹奏的事件合并排序后写入midi文件
    public void postMessageEvent(final String midifilepath, final long starttime, final int recordRangeTime, final List<MidiPlayData> midiPlayDatas) {
        if(midiEvents == null){
            midiEvents = new ArrayList<>();
        }else{
            midiEvents = new ArrayList<>();
        }
        new Thread() {
            private final List<MidiEvent> midiEvents = MidiResolveThread.this.midiEvents;
            @Override
            public void run() {
                try {
                    startRecording();
                } catch (InvalidMidiDataException e) {
                    e.printStackTrace();
                }
                try {
                    // Polls every 500 ms until the parser has drained the queue. An interrupt only
                    // ends the wait early, and the merge still runs.
                    while (isRecoder) {
                        sleep(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With 0.0002 ticks per microsecond this is starttime / 5. For example, 5000 ×
                // 1000 × 0.0002 = 1000 ticks.
                firsttick = (long) (starttime * 1000.0f * getTicksPerMicrosecond());
                int rangeTime = recordRangeTime;
                System.out.println("starttime " + starttime + " firsttick = " + firsttick+ " rangeTime = " + rangeTime);

                if(midiPlayDatas != null){
                    for (MidiPlayData midiPlayData : midiPlayDatas ) {

                        // Only note-on (0x9n) and note-off (0x8n) messages before rangeTime are
                        // kept; other message types below the range are skipped.
                        if((int)midiPlayData.getShouldTime() < rangeTime
                                && ((midiPlayData.getMidiMessage().getMessage()[0] & 0xF0) == 0x90
                                ||(midiPlayData.getMidiMessage().getMessage()[0] & 0xF0) == 0x80)
                                ){
                            // Dividing by 5 puts shouldTime on the same scale as firsttick
                            // (starttime / 5). For example, 2500 becomes tick 500.
                            MidiEvent midiEvent = new MidiEvent(midiPlayData.getMidiMessage(), (long) (midiPlayData.getShouldTime()/5));
                            midiEvents.add(midiEvent);
                            System.out.println("midiPlayDatas  = "+ midiEvent.getTick() + " rangeTime = " + rangeTime);
                        }else if((int)midiPlayData.getShouldTime() >= rangeTime){
                            break;
                        }
                    }
                }

                // Holding the lock keeps the parser from adding events while the list is emptied.
                synchronized (moutput) {
                    long seek = firsttick;
                    int index = 0;
                    long firstmiditick = 0;
                    MidiEvent aItem;
                    while (true) {
                        if (moutput.size() <= 0) break;
                        aItem = moutput.remove();
                        System.out.println("index = "+ index + "aItem getTick = "+ aItem.getTick() + " getMessage" +  bytesToHexString(aItem.getMessage().getMessage()) +" length = "+ aItem.getMessage().getLength() );

                        // A negative start drops every event that would land before tick 0. For
                        // example, firsttick −100 with ticks 30, 150, 400: the 30 is dropped, the
                        // 150 makes seek 50 and is placed at 50, and the 400 becomes 400 + 50 −
                        // 150 = 300.
                        if (seek < 0) {
                            if (aItem.getTick() + seek < 0) {
                                firstmiditick = -1;
                                continue;
                            } else {
                                seek += aItem.getTick();
                            }
                        }

                        // Dropped events never raise index, so index 0 is the first event kept.
                        // Its own tick becomes firstmiditick only when earlier events were
                        // dropped; otherwise firstmiditick stays 0.
                        if (index == 0) {
                            if (firstmiditick == -1) firstmiditick = aItem.getTick();
                            aItem.setTick(seek);
                        } else {
                            // When the parser inserted the default pedal event at the head, the
                            // second event is pinned to the start as well, so both land at seek.
                            if (index == 1 && addbyauto) {//只有2个B0事件;如果第一个B0事件是自动添加,则替换为B0更小
                                aItem.setTick(seek);
                            } else
                                aItem.setTick(aItem.getTick() + seek - firstmiditick);
                        }
                        System.out.println("user key: tick" + aItem.getTick());
                        midiEvents.add(aItem);

                        index++;
                    }
                }
                // With no events, no file is written and this worker does not call stopThread.
                if(midiEvents.size() > 0) {
                    // Sorting uses MidiEvent's natural order over the mixed lesson and played
                    // events.
                    Collections.sort(midiEvents);
                    recordingTrack.addAllEvents(midiEvents);
                    storeFile(midifilepath);
                }
                // Drops any bytes that arrived after the drain and any partly framed record. It
                // blocks while the parser holds this object's monitor.
                resetInput();
            }

            // Used only for logging. Each byte becomes two uppercase hex digits, so {0x90, 0x3C}
            // gives "903C" and an empty array gives "".
            public String bytesToHexString(byte[] src)
            {
                String stmp="";
                String result="";
                for (int n=0;n<src.length;n++)
                {
                    stmp=(Integer.toHexString(src[n] & 0xFF));
                    result=result+(stmp.length()==1? "0"+stmp : stmp);
                    result=result.toUpperCase();
                }
                return result;
            }

            // Writes the whole sequence to the path, overwriting it. If the stream cannot be
            // opened, the error is printed and nothing is written. It ends by stopping the parser
            // even when sequence is null.
            public void storeFile(String midifilepath) {

                if (sequence != null) {
                    StandardMidiFileWriter midiFileWriter = new StandardMidiFileWriter();

                    File file = new File(midifilepath);
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (outputStream != null) {
                            // Type 1 keeps sysTrack and recordingTrack as separate tracks in the
                            // file.
                            midiFileWriter.write(sequence, 1, outputStream);
                            outputStream.flush();
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // A short pause between closing the file and stopping the parser; an interrupt
                    // skips it.
                    try {
                        sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                stopThread();
            }
        }.start();
    }

    /**
     * Same flow as the four-argument form without lesson notes: parsed events go straight into the
     * track, and the file is written even when there are none.
     */
    public void postMessageEvent(final String midifilepath, final long starttime) {
        new Thread() {
            @Override
            public void run() {

                try {
                    startRecording();
                } catch (InvalidMidiDataException e) {
                       e.printStackTrace();
                }

                try {
                    while (isRecoder) {
                        sleep(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                firsttick = (long) (starttime * 1000.0f * getTicksPerMicrosecond());
                // Same negative-start and first-event handling as the merge in the four-argument
                // form.
                synchronized (moutput) {
                    long seek = firsttick;
                    int index = 0;
                    long firstmiditick = 0;
                    MidiEvent aItem;
                    while (true) {
                        if (moutput.size() <= 0) break;
                        aItem = moutput.remove();
                        if (seek < 0) {
                            if (aItem.getTick() + seek < 0) {
                                firstmiditick = -1;
                                continue;
                            } else {
                                seek += aItem.getTick();
                            }
                        }
                        if (index == 0) {
                            if (firstmiditick == -1) firstmiditick = aItem.getTick();
                            aItem.setTick(seek);
                        } else {
                            if (index == 1 && addbyauto) {//只有2个B0事件;如果第一个B0事件是自动添加,则替换为B0更小
                                aItem.setTick(seek);
                            } else
                                aItem.setTick(aItem.getTick() + seek - firstmiditick);
                        }
                        // Added in dequeue order; no sort is done here.
                        recordingTrack.add(aItem);
                        index++;
                    }
                }
                // Runs after moutput is released, so the parser is never left waiting for it
                // while stopThread waits for the parser's monitor.
                storeFile(midifilepath);
                resetInput();
            }

            public void storeFile(String midifilepath) {

                if (sequence != null) {
                    StandardMidiFileWriter midiFileWriter = new StandardMidiFileWriter();

                    File file = new File(midifilepath);
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (outputStream != null) {
                            midiFileWriter.write(sequence, 1, outputStream);
                            outputStream.flush();
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                stopThread();
            }
        }.start();
    }


    /**
     * Synchronized on this object, so it waits until the parser is idle in wait(). The null check
     * guards only the queue, yet the partial record is cleared inside it too.
     */
    public synchronized void resetInput() {
        if(minput != null){
            minput.clear();
            aitemmessage.clear();
        }
    }

    /**
     * Holds this object's monitor for its whole life except while in wait(). So startSolve,
     * stopThread and resetInput each block until the parser is idle.
     */
    @Override
    public void run() {
        // Thread.run does nothing here because no Runnable was passed to the constructor.
        super.run();
        synchronized (this) {
            while (true) {
                try {
                    // Cleared before each wait so workers polling isRecoder can go on once a drain
                    // ends.
                    isRecoder = false;
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (stop) {
                    isRecoder = false;
                    return;
                }
                try {
                    // Holds moutput for the whole drain, so a worker cannot read a half-filled
                    // list.
                    synchronized (moutput) {
                        isRecoder = true;
                        // Scratch values for the record being decoded.
                        int timestatus = 0;
                        int timedata1 = 0;
                        int timedata2 = 0;
                        long timetick = 0;
                        while (true) {
                            // Drains every chunk present; records may span chunks because
                            // aitemmessage keeps its state between them.
                            byte[] temp = minput.poll();
                            if (temp == null) break;
                            //先检验是否丢包
                            for (int index = 0; index < temp.length; index++) {
                                //第一步找到0x80 0x90 或 0xB0作为开头
                                if (aitemmessage.position() == 0) {
                                    // Bytes are skipped until a 0x8n, 0x9n or 0xBn status byte
                                    // starts a record.
                                    if (((temp[index] & 0xf0) == 0x80) || ((temp[index] & 0xf0) == 0x90) || ((temp[index] & 0xf0) == 0xb0)) {
                                        aitemmessage.put(temp[index]); //如果找到则将该byte添加到缓冲区作为MidiEvent的头
                                    }
                                } else {
                                    // Positions 1 and 2 must be MIDI data bytes (0x00–0x7F).
                                    if (aitemmessage.position() > 0 && aitemmessage.position() < 3) {//如果当前验证的是第一个包的前2个包头
                                        try {
                                            if ((temp[index] & 0xff) <= 0x7f) {
                                                aitemmessage.put(temp[index]);
                                            } else {
                                                // Resync: drops the old status byte and keeps the
                                                // rest from the next status byte on. The stored data
                                                // bytes are all at most 0x7F, so none matches and
                                                // the new buffer comes back empty; framing restarts
                                                // with the following byte.
                                                ByteBuffer buffer = ByteBuffer.allocate(16);
                                                aitemmessage.flip();
                                                aitemmessage.get();
                                                while (aitemmessage.position() < aitemmessage.limit()) {
                                                    byte b = aitemmessage.get();

                                                    if (buffer.position() == 0) {
                                                        if (((b & 0xf0) == 0x80) || ((b & 0xf0) == 0x90) || ((b & 0xf0) == 0xb0))
                                                            buffer.put(b);
                                                    } else {
                                                        buffer.put(b);
                                                    }
                                                }
                                                aitemmessage = buffer;
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    } else if (aitemmessage.position() != 3) {
                                        // The eighth byte completes the record. For example, 90 3C
                                        // 64 00 00 00 01 F4 gives status 0x90, data 0x3C and 0x64,
                                        // and tick 0x1F4 = 500.
                                        if (aitemmessage.position() == 7) {//当前以0x80或0x90或0xB0作为事件头部且后续4个字节成功解析为tick
                                            try {

                                                aitemmessage.put(temp[index]);
                                                aitemmessage.flip();
                                                timestatus = aitemmessage.get() & 0xff;
                                                timedata1 = aitemmessage.get() & 0xff;
                                                timedata2 = aitemmessage.get() & 0xff;
                                                aitemmessage.get();
                                                timetick = aitemmessage.getInt();
                                                // The first record of an empty list sets the base
                                                // tick; the auto pedal event below is added after
                                                // this check.
                                                if (moutput.size() == 0) {//每次等于0，即第一次创建事件，需要记录时间戳
                                                    firsttick = timetick;   //记录起始时间
                                                    addbyauto = false; //初始化时设置addbyauto为false
                                                }
                                                // Checked only for the first controller-0x40 message
                                                // seen by this object; findfirstB0 is never cleared
                                                // here.
                                                if (!findfirstB0 && ((timestatus & 0xf0) == 0xb0) && timedata1 == 0x40) {//第一个B0(控制器0x40)的值小于64时，在最前面补一个默认B0事件
                                                    findfirstB0 = true;
                                                    if (timedata2 < 64) {
                                                        try {
                                                            // Inserted at the head at tick 0 with value 0x7F,
                                                            // ahead of the real pedal event that follows.
                                                            MidiEvent event = new MidiEvent(new ShortMessage(0xb0, 0, 0x40, 0x7f), 0); //添加默认的B0事件,默认trkscope == 0x40/trkno == 0x00/scopeskip == 0x7f
                                                            moutput.addFirst(event);
                                                            addbyauto = true;
                                                        } catch (InvalidMidiDataException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                // Runs after firsttick is taken, so a first record
                                                // with raw tick 0 sets firsttick to 0 and is stored
                                                // at tick 1.
                                                if (timetick == 0)   timetick = 0x01; //tick为0在java标准sequence中无法判断，放一个0x01替代

                                                try {
                                                    // Stored relative to the first record. With
                                                    // firsttick 500, a record at 700 lands at tick 200.
                                                    // The ShortMessage is built with channel argument 0.
                                                    moutput.add(new MidiEvent(new ShortMessage(timestatus, 0, timedata1, timedata2), timetick - firsttick)); //时间戳修正，添加数据
                                                } catch (InvalidMidiDataException e) {
                                                    e.printStackTrace();
                                                }
                                                // Resets position to 0 so the next byte is again
                                                // searched for a status byte.
                                                aitemmessage.clear();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {//属于正常事件存储过程不可进行解析
                                            try {
                                                // Positions 4–6 take the first three tick bytes
                                                // without checks.
                                                aitemmessage.put(temp[index]);
                                            } catch (BufferOverflowException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {//当前为第4个字节，应为0x00
                                        // Position 3 must be 0x00; any other byte triggers the
                                        // same resync as above.
                                        if ((temp[index] & 0xff) == 0x00) {
                                            try {
                                                aitemmessage.put(temp[index]);
                                            } catch (BufferOverflowException e) {
                                                e.printStackTrace();
                                            }
                                        } else {//否则直接对包涵合法事件的那部分数据做处理
                                            try {
                                                ByteBuffer buffer = ByteBuffer.allocate(16);
                                                aitemmessage.flip();
                                                aitemmessage.get();
                                                while (aitemmessage.position() < aitemmessage.limit()) {
                                                    byte b = aitemmessage.get();

                                                    if (buffer.position() == 0) {
                                                        if (((b & 0xf0) == 0x80) || ((b & 0xf0) == 0x90) || ((b & 0xf0) == 0xb0))
                                                            buffer.put(b);
                                                    } else {
                                                        buffer.put(b);
                                                    }
                                                }
                                                aitemmessage = buffer;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * The isRecoder check skips waking a parser already draining. The synchronized block waits
     * until the parser is in wait(), so the notify reaches it. After stop, it still notifies but
     * leaves isRecoder false.
     */
    public void startSolve() {
        if (!isRecoder) {
            synchronized (this) {
                if (!stop) isRecoder = true;
                this.notifyAll();
            }
        }
    }

    /**
     * The flag is set before taking the monitor. The parser, once in wait(), wakes, sees stop and
     * returns.
     */
    public void stopThread() {
        stop = true;
        synchronized (this) {
            this.notifyAll();
        }
    }
}
