package com.melveren.pianoclass_student.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep1Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep2Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep3Activity;
import com.melveren.pianoclass_student.activity.practice.adapter.AiPracticeAdapter;
import com.melveren.pianoclass_student.screens.PianoSettingsTest;
import com.orhanobut.hawk.Hawk;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    private static void waitFor(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(view.getText().toString()); i++) {
            idle(Duration.ofMillis(50));
        }
        assertEquals(text, view.getText().toString());
    }

    /** The piece opens under the server's name; the list of its library switches to another piece. */
    @Test
    public void showsThePieceOfTheLibrary() throws Exception {
        StandIn.signIn();
        Hawk.put("NEIRONGMODE", true); // the settings' content mode: the assistant's steps for every piece
        PracticePianoActivity practice = Robolectric.buildActivity(PracticePianoActivity.class, piece).setup().get();
        TextView title = practice.findViewById(R.id.title);
        waitFor(title, RetrofitUtils.getInstance().getElectronicMusicDetail("m101", null).execute().body().getResultData().getName());
        idle(Duration.ofSeconds(6)); // past the first voice tip (code 1000), which comes after five seconds
        practice.findViewById(R.id.tv_switch_content).performClick();
        idle(Duration.ofSeconds(2));
        boolean chosen = false;
        for (Fragment list : practice.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = list instanceof SwitchContentFragment ? list.requireView().findViewById(R.id.rv_content) : null;
            for (int i = 0; rows != null && !chosen && i < rows.getAdapter().getItemCount(); i++) {
                if (chosen = "m102".equals(((AiPracticeAdapter) rows.getAdapter()).getData().get(i).getMusicId())) {
                    rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                }
            }
        }
        waitFor(title, RetrofitUtils.getInstance().getElectronicMusicDetail("m102", null).execute().body().getResultData().getName());
    }

    /** The three steps open over the piece on the Wi-Fi piano; what is played in each is reported on leaving it. */
    @Test
    public void stepsReportPlayingOnThePiano() throws Exception {
        StandIn.signIn();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the count-in sound's length
        try (ServerSocket module = PianoSettingsTest.module(); Socket link = PianoSettingsTest.linkedPiano(module)) {
            OutputStream piano = link.getOutputStream();
            PracticePianoActivity practice = Robolectric.buildActivity(PracticePianoActivity.class, piece).setup().get();
            idle(Duration.ofSeconds(3));
            byte[] version = PianoSettingsTest.answer(0xF0, 0x0F, 0x02, 0x01, 0x30); // the firmware's answer: 1.48
            version[0] = (byte) 0x90;
            version[1] = (byte) 0x99;
            piano.write(version);
            byte[] key = PianoSettingsTest.answer(0x90, 60, 80, 0, 0, 0, 0, 1); // middle C pressed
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
