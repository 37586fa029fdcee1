package com.melveren.pianoclass_student.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.MidiSendCallBack;
import com.melveren.pianoclass_student.midi.MidiResolveThread;
import com.melveren.pianoclass_student.utils.PlayMidiHelp;
import com.melveren.savemidi.MidiPlayData;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

/** The piano service as the app starts it: Hilt injects its MIDI download thread and the app can reach it. */
@RunWith(RobolectricTestRunner.class)
public class PianoServiceTest {

    @Test
    public void createdServiceIsInjectedAndRegistered() {
        MyPianoService service = Robolectric.buildService(MyPianoService.class).create().get();
        assertNotNull(service.midiDownThread);
        assertSame(service, MyApplication.getContext().getService());
    }

    /** A mixed recording's length leaves out the wait before the first note played. */
    @Test
    public void mixedRecordingLeavesOutTheWaitBeforeTheFirstNote() throws Exception {
        MyPianoService service = Robolectric.buildService(MyPianoService.class).create().get();
        int[] range = {-1};
        Field thread = MyPianoService.class.getDeclaredField("midiResolveThread");
        thread.setAccessible(true);
        thread.set(service, new MidiResolveThread(new ConcurrentLinkedQueue<>()) {
            @Override
            public void postMessageEvent(String path, long starttime, int recordRangeTime, List<MidiPlayData> datas) {
                range[0] = recordRangeTime;
            }
        });
        long now = System.currentTimeMillis();
        MyPianoService.midiStartTime = now - 5000;
        MyPianoService.firstMsgTime = now - 4000;
        service.stopMidiMix("take.mid", 0);
        assertTrue(String.valueOf(range[0]), range[0] >= 4000 && range[0] < 4500);
    }

    /** A take whose pedal is first let up starts with the pedal held down, written as a valid controller value. */
    @Test
    public void aTakeStartingWithThePedalUpGetsThePedalDownFirst() throws Exception {
        ConcurrentLinkedQueue<byte[]> input = new ConcurrentLinkedQueue<>();
        MidiResolveThread parser = new MidiResolveThread(input);
        parser.start();
        while (parser.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        input.add(new byte[]{(byte) 0xB0, 0x40, 0x00, 0x00, 0, 0, 0, 10}); // the pedal let up, at tick 10
        parser.startSolve();
        File take = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pedal.mid");
        parser.postMessageEvent(take.getPath(), 0);
        parser.join(10000);
        javax.sound.midi.Track track = javax.sound.midi.MidiSystem.getSequence(take).getTracks()[1];
        byte[] first = track.get(0).getMessage().getMessage();
        assertEquals(0xB0, first[0] & 0xff);
        assertEquals(0x40, first[1]);
        assertEquals(0x7F, first[2] & 0xff);
    }

    /** A piece that gives no speed is played at 90 a minute, as the other play button does. */
    @Test
    public void aPieceWithoutASpeedPlaysAtNinety() {
        MyPianoService service = Robolectric.buildService(MyPianoService.class).create().get();
        MusicMp3ListBean piece = new MusicMp3ListBean();
        piece.setFilePath("piece.mp3");
        new PlayMidiHelp(service, new View(service), new Handler(Looper.getMainLooper()), (MyApplication) service.getApplication()).play(piece, 0);
        assertEquals(60000 / 90 * 4, service.sp.jiepaiTime); // one bar of 4/4
    }

    /** A local piece is played to the piano to its end: the player made before the file still reads the file's track. */
    @Test
    public void aLocalPieceIsPlayedToTheEnd() throws Exception {
        MyPianoService service = Robolectric.buildService(MyPianoService.class).create().get();
        javax.sound.midi.Sequence piece = new javax.sound.midi.Sequence(javax.sound.midi.Sequence.PPQ, 480);
        javax.sound.midi.Track notes = piece.createTrack();
        notes.add(new javax.sound.midi.MidiEvent(new javax.sound.midi.ShortMessage(0x90, 60, 100), 0));
        notes.add(new javax.sound.midi.MidiEvent(new javax.sound.midi.ShortMessage(0x80, 60, 0), 240));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local.mid");
        javax.sound.midi.MidiSystem.write(piece, 1, file);
        CountDownLatch finished = new CountDownLatch(1);
        service.setMidiSendCallBack(new MidiSendCallBack() {
            @Override
            public void playFinish() {
                finished.countDown();
            }

            @Override
            public void process(int current, int total) {
            }

            @Override
            public void processxj(int current, int total) {
            }
        });
        service.playLocalMidiStart(file.getPath(), 0, 1f, 0);
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        service.sp.close();
    }
}
