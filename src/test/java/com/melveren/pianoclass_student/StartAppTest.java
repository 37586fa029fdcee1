package com.melveren.pianoclass_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melveren.pianoclass_student.activity.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app as a phone does (the manifest's Application, then
 * the launcher activity) against the stand-in backend, lets it run, and shows the screen it
 * reaches: its visible texts on stdout and a PNG in target/screenshots/start.png. With
 * -Dstart.phone=13800000001 (and -Dstart.password=123456) a user of the stand-in is signed in
 * first, as a past session left it, so the start goes on to the main screen. It fails when the
 * start doesn't reach that screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            AppRun.storeUser(phone, System.getProperty("start.password", "123456"));
        }
        AppRun app = new AppRun();
        app.launch();
        Activity screen = app.run(Duration.ofSeconds(Long.getLong("start.seconds", 5)));
        File png = app.screenshot("start");
        System.out.println("[start] screen: " + screen.getClass().getName());
        for (String text : app.visibleTexts()) {
            System.out.println("[start] " + text);
        }
        System.out.println("[start] picture: " + png.getAbsolutePath());
        // A first start stops at the launcher's consent dialog; a stored user goes on to the main screen.
        if (phone.isEmpty()) {
            assertTrue(screen instanceof WelcomeActivity);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.first_dialog).getVisibility());
        } else {
            assertTrue(screen instanceof MainActivity);
        }
    }
}
