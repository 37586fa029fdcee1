package com.melveren.pianoclass_student.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.StandIn;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * The screens against the stand-in backend, which the test application points the app at
 * (setting "currenturl"); the user of the seed signs in through the API.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreensTest {
    static final String PHONE = "13800000001";
    static final String PASSWORD = "123456";
    protected StubServer server;

    @Before
    public void signedOut() {
        server = StandIn.server();
        GlobalUtils.uid = null;
        GlobalUtils.token = null;
    }

    /** Signs the seed's first student in, as the log-in screens do on success. */
    protected UserInfo signIn() throws Exception {
        return StandIn.signIn();
    }

    protected static MyApplication app() {
        return MyApplication.getContext();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(MyApplication.getContext(), type));
    }

    /** Lets the answers of the stand-in arrive and the main thread run what they post. */
    protected static void idle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, a second after the last one (the app drops taps that follow each other closely). */
    protected static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
