package com.melveren.pianoclass_student.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.utils.PracticeUtil;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep1Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep2Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep3Activity;
import com.melveren.pianoclass_student.activity.practice.adapter.AiPracticeAdapter;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp;
import com.melveren.pianoclass_student.screens.PianoSettingsTest;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The AI piano assistant opens a piece of the library, and its steps practise it on the piano. */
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

    /** The piece opens under the server's name; in the list of its library a trial piece opens its help page, another piece is switched to. */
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
        // a trial piece opens its help page
        choose(practice, "m103");
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(APIManager.H5_HOST + "aicourse/ai-helper.html", help.getStringExtra("remarks"));
        idle(Duration.ofSeconds(2));
        choose(practice, "m102");
        waitFor(title, RetrofitUtils.getInstance().getElectronicMusicDetail("m102", null).execute().body().getResultData().getName());
    }

    /** Taps the piece in the switch panel's list. */
    private static void choose(PracticePianoActivity practice, String musicId) {
        for (Fragment list : practice.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = list instanceof SwitchContentFragment ? list.requireView().findViewById(R.id.rv_content) : null;
            for (int i = 0; rows != null && i < rows.getAdapter().getItemCount(); i++) {
                if (musicId.equals(((AiPracticeAdapter) rows.getAdapter()).getData().get(i).getMusicId())) {
                    rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
    }

    /** Presses the keys on the piano one beat apart (the piece's speed, 90 a minute). */
    private static void play(OutputStream piano, int... keys) throws Exception {
        for (int key : keys) {
            piano.write(PianoSettingsTest.answer(0x90, key, 80, 0, 0, 0, 0, 1));
            for (long until = System.currentTimeMillis() + 667; System.currentTimeMillis() < until; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
    }

    private static int grade(TextView score) throws InterruptedException {
        for (int i = 0; i < 100 && score.getVisibility() != View.VISIBLE; i++) {
            idle(Duration.ofMillis(50));
        }
        return Integer.parseInt(score.getText().toString());
    }

    /**
     * The AI tab's page opens the assistant on a piece; on the Wi-Fi piano its steps grade what is
     * played (step 1 note by note, step 2 the whole piece, step 3 a grade) and report it on leaving.
     */
    @Test
    public void stepsGradeAndReportPlayingOnThePiano() throws Exception {
        StandIn.signIn();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the count-in sound's length
        try (ServerSocket module = PianoSettingsTest.module(); Socket link = PianoSettingsTest.linkedPiano(module)) {
            OutputStream piano = link.getOutputStream();
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            new AIPracticeScriptImp(new WebView(page)).musicDetailsEvent("m101", "L1", "?", null, 0, 0); // the page's piece button
            PracticePianoActivity practice = Robolectric.buildActivity(PracticePianoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            idle(Duration.ofSeconds(6)); // past the voice tip it plays after five seconds
            assertFalse(practice.isFinishing());
            byte[] version = PianoSettingsTest.answer(0xF0, 0x0F, 0x02, 0x01, 0x30); // the firmware's answer: 1.48
            version[0] = (byte) 0x90;
            version[1] = (byte) 0x99;
            piano.write(version);
            Class<?>[] steps = {AIJoinStep1Activity.Companion.AIJoinStep1ActivityLAND.class,
                    AIJoinStep2Activity.Companion.AIJoinStep2ActivityLAND.class, AIJoinStep3Activity.Companion.AIJoinStep3ActivityLAND.class};
            for (int n = 0; n < 3; n++) {
                idle(Duration.ofSeconds(2));
                practice.findViewById(new int[]{R.id.step1, R.id.step2, R.id.step3}[n]).performClick();
                Intent step = shadowOf(practice).getNextStartedActivity();
                assertEquals(steps[n].getName(), step.getComponent().getClassName());
                ActivityController<? extends Activity> c = Robolectric.buildActivity(steps[n].asSubclass(Activity.class), step).setup();
                idle(Duration.ofSeconds(2));
                WebView score = c.get().findViewById(R.id.webView);
                shadowOf(score).getWebViewClient().onPageFinished(score, shadowOf(score).getLastLoadedUrl());
                if (n == 0) { // the piece is C C G G: both Cs right move on to the G, a C# there is wrong
                    SVGPracticePianoStep1Activity step1 = (SVGPracticePianoStep1Activity) c.get();
                    play(piano, 60, 60);
                    assertEquals(2, step1.getCurrentIndex());
                    assertEquals(View.GONE, step1.findViewById(R.id.btn_skip).getVisibility());
                    play(piano, 61);
                    assertEquals(2, step1.getCurrentIndex());
                    assertEquals(View.VISIBLE, step1.findViewById(R.id.btn_skip).getVisibility());
                } else if (n == 1) { // the whole piece, with the metronome: a C# for the first C
                    c.get().findViewById(R.id.tv_play).performClick();
                    play(piano, 61);
                } else { // played in time, then with a wrong key and stopping halfway
                    TextView grade = c.get().findViewById(R.id.tv_score);
                    c.get().findViewById(R.id.tv_play).performClick();
                    play(piano, 60, 60, 67, 67);
                    int good = grade(grade);
                    c.get().findViewById(R.id.tv_play).performClick();
                    play(piano, 60, 62);
                    c.get().findViewById(R.id.tv_play).performClick();
                    assertTrue(good + " after " + grade(grade), good > grade(grade));
                }
                c.pause().stop();
                idle(Duration.ofSeconds(2));
                String reports = StandIn.server().rows("playReports");
                assertEquals(reports, n + 1, reports.split("\"isEffectiveDuration\":1").length - 1);
                if (n == 1) { // step 2's C#, a wrong key (type 1) among its faults
                    assertTrue(reports, reports.contains("\"makeIndexKey\":61,\"staff\":1,\"type\":1,"));
                }
            }
        }
    }

    /** Fetches a piece's score and its gmn file as the steps do, and waits for the outcome. */
    private static Activity fetchScore(String gmnUrl) throws Exception {
        Activity step = Robolectric.buildActivity(Activity.class).setup().get();
        String xml = StandIn.server().baseUrl() + "/files/score/m101.xml";
        PracticeUtil.Companion.downloadMusicXml(xml, step.getCacheDir() + "/m101.html", gmnUrl, step, null);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            idle(Duration.ofMillis(50));
        }
        return step;
    }

    /** A piece whose gmn file the server lacks tells the user its score could not be loaded. */
    @Test
    public void aMissingScoreFileIsTold() throws Exception {
        StandIn.signIn();
        Activity step = fetchScore(StandIn.server().baseUrl() + "/files/score/m101.gmn");
        assertEquals(step.getString(R.string.ele_download_error), ShadowToast.getTextOfLatestToast());
    }

    /** A gmn file cut off in its download is not kept, so the next opening fetches it again. */
    @Test
    public void aScoreFileCutOffIsNotKept() throws Exception {
        StandIn.signIn();
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    while (!request.readLine().isEmpty()) {
                    }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n(gmn".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            Activity step = fetchScore("http://127.0.0.1:" + cut.getLocalPort() + "/m101.gmn");
            assertFalse(new File(step.getCacheDir(), "m101.gmn").exists());
        }
    }

    /** Step 1's accompaniment, started and stopped with its button, lets its player go. */
    @Test
    public void stoppedAccompanimentReleasesItsPlayer() throws Exception {
        StandIn.signIn();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        try (ServerSocket module = PianoSettingsTest.module(); Socket link = PianoSettingsTest.linkedPiano(module)) {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            new AIPracticeScriptImp(new WebView(page)).musicDetailsEvent("m101", "L1", "?", null, 0, 0);
            PracticePianoActivity practice = Robolectric.buildActivity(PracticePianoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            idle(Duration.ofSeconds(6));
            byte[] version = PianoSettingsTest.answer(0xF0, 0x0F, 0x02, 0x01, 0x30);
            version[0] = (byte) 0x90;
            version[1] = (byte) 0x99;
            link.getOutputStream().write(version);
            idle(Duration.ofSeconds(2));
            practice.findViewById(R.id.step1).performClick();
            Activity step1 = Robolectric.buildActivity(AIJoinStep1Activity.Companion.AIJoinStep1ActivityLAND.class,
                    shadowOf(practice).getNextStartedActivity()).setup().get();
            step1.findViewById(R.id.tv_sing).performClick();
            idle(Duration.ofSeconds(1));
            MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(step1, "singPlayer"), "mediaPlayer");
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
            step1.findViewById(R.id.tv_sing).performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
