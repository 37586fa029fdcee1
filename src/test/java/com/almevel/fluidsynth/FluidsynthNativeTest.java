package com.almevel.fluidsynth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The synthesizer stand-in keeps a real tick clock over the MIDI file it is given. */
@RunWith(RobolectricTestRunner.class)
public class FluidsynthNativeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** One track, 480 ticks a quarter, 120 beats a minute (960 ticks a second), one note of 4800 ticks. */
    private File writeMidi() throws Exception {
        ByteArrayOutputStream track = new ByteArrayOutputStream();
        track.write(new byte[]{0, (byte) 0xFF, 0x51, 3, 0x07, (byte) 0xA1, 0x20});   // tempo 500000 us
        track.write(new byte[]{0, (byte) 0x90, 60, 100});                               // note on
        track.write(new byte[]{(byte) 0xA5, 0x40, (byte) 0x80, 60, 0});                // +4800: note off
        track.write(new byte[]{0, (byte) 0xFF, 0x2F, 0});                               // end of track
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0x01, (byte) 0xE0});
        file.write(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.size()});
        file.write(track.toByteArray());
        File f = tmp.newFile("song.mid");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(file.toByteArray());
        }
        return f;
    }

    @Test
    public void clockAdvancesSeeksAndFinishes() throws Exception {
        FluidsynthNative fluid = new FluidsynthNative();
        fluid.setMidiPath(writeMidi().getAbsolutePath());
        assertEquals(4800, fluid.totalTick());
        assertEquals(0, fluid.currentTick());
        assertEquals(120, fluid.getBpm());

        fluid.start();
        Thread.sleep(300);
        int played = fluid.currentTick();
        assertTrue("advanced " + played, played >= 280 && played < 4800);

        fluid.seekto(2400);
        int sought = fluid.currentTick();
        assertTrue("sought " + sought, sought >= 2400 && sought < 2400 + 480);

        fluid.stop();
        int held = fluid.currentTick();
        Thread.sleep(100);
        assertEquals(held, fluid.currentTick());

        fluid.setSpeed(240);  // twice the file's tempo: 1920 ticks a second
        fluid.seekto(4000);
        fluid.start();
        Thread.sleep(500);
        assertEquals(4800, fluid.currentTick());
        assertEquals(3, fluid.getStatus());
        fluid.destory();
    }
}
