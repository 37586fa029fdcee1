package com.melveren.pianoclass_student.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.midi.MidiResolveThread;
import com.melveren.savemidi.MidiPlayData;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
