package com.melveren.pianoclass_student.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.melveren.pianoclass_student.base.MyApplication;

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
}
