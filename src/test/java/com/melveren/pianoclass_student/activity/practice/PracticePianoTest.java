package com.melveren.pianoclass_student.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.melveren.connect.wifi.WifiWrapper;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep1Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep2Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep3Activity;
import com.melveren.pianoclass_student.service.MyPianoService;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** J20: the AI piano assistant opens a piece of the library, and its steps practise it on the piano. */
@RunWith(RobolectricTestRunner.class)
public class PracticePianoTest {
    // as the library list starts it for a piece
    private final Intent piece = new Intent().putExtra("id", "m101").putExtra("musiclibraryId", "L1").putExtra("name", "?");

    private static void idle(Duration d) throws InterruptedException {
        for (long i = 0; i < d.toMillis() / 50; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void showsThePieceOfTheLibrary() throws Exception {
        StandIn.signIn();
        String name = RetrofitUtils.getInstance().getElectronicMusicDetail("m101", null).execute().body().getResultData().getName();
        PracticePianoActivity practice = Robolectric.buildActivity(PracticePianoActivity.class, piece).setup().get();
        TextView title = practice.findViewById(R.id.title);
        for (int i = 0; i < 100 && !name.equals(title.getText().toString()); i++) {
            idle(Duration.ofMillis(50));
        }
        assertEquals(name, title.getText().toString());
    }

    /** The three steps open over the piece on the Wi-Fi piano; what is played in each is reported on leaving it. */
    @Test
    public void stepsReportPlayingOnThePiano() throws Exception {
        StandIn.signIn();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the count-in sound's length
        try (ServerSocket module = new ServerSocket(WifiWrapper.DATA_PORT, 1, InetAddress.getByName("127.0.0.1"))) {
            SharedPreferencesUtils.saveString("WIFI_IP", "127.0.0.1"); // the piano of the last session
            Robolectric.setupService(MyPianoService.class);
            OutputStream piano = module.accept().getOutputStream();
            PracticePianoActivity practice = Robolectric.buildActivity(PracticePianoActivity.class, piece).setup().get();
            idle(Duration.ofSeconds(3));
            byte[] version = new byte[20]; // the firmware's answer: 1.48
            System.arraycopy(new byte[]{(byte) 0x90, (byte) 0x99, (byte) 0xF0, 0x0F, 0x02, 0x01, 0x30}, 0, version, 0, 7);
            piano.write(version);
            byte[] key = new byte[20]; // middle C pressed
            System.arraycopy(new byte[]{(byte) 0x88, (byte) 0x88}, 0, key, 0, 2);
            System.arraycopy(new byte[]{(byte) 0x90, 60, 80, 0, 0, 0, 0, 1}, 0, key, 12, 8);
            Class<?>[] steps = {AIJoinStep1Activity.Companion.AIJoinStep1ActivityLAND.class,
                    AIJoinStep2Activity.Companion.AIJoinStep2ActivityLAND.class, AIJoinStep3Activity.Companion.AIJoinStep3ActivityLAND.class};
            for (int n = 0; n < 3; n++) {
                idle(Duration.ofSeconds(2));
                practice.findViewById(new int[]{R.id.step1, R.id.step2, R.id.step3}[n]).performClick();
                Intent step = shadowOf(practice).getNextStartedActivity();
                assertEquals(steps[n].getName(), step.getComponent().getClassName());
                ActivityController<? extends Activity> c = Robolectric.buildActivity(steps[n].asSubclass(Activity.class), step).setup();
                idle(Duration.ofSeconds(2));
                WebView page = c.get().findViewById(R.id.webView);
                shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
                if (n > 0) {
                    c.get().findViewById(R.id.tv_play).performClick(); // the whole piece, with the metronome
                }
                piano.write(key);
                idle(Duration.ofSeconds(3));
                c.pause().stop();
                idle(Duration.ofSeconds(2));
                String reports = StandIn.server().rows("playReports");
                assertEquals(reports, n + 1, reports.split("\"isEffectiveDuration\":1").length - 1);
            }
        }
    }
}
