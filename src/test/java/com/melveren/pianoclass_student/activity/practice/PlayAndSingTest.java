package com.melveren.pianoclass_student.activity.practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp;
import com.melveren.pianoclass_student.screens.PianoSettingsTest;
import com.melveren.pianoclass_student.service.MyPianoService;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** "play and sing" on the web page opens the play or the sing screen of the piece, as the stand-in marks it. */
@RunWith(RobolectricTestRunner.class)
public class PlayAndSingTest {

    private static Intent opened(String musicId) throws Exception {
        StandIn.signIn();
        Robolectric.setupService(MyPianoService.class); // the piano service runs from the app's start
        return started(musicId);
    }

    private static Intent started(String musicId) throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new AIPracticeScriptImp(new WebView(page)).playAndSingEvent(musicId);
        Intent started = null;
        for (int i = 0; i < 100 && (started = shadowOf(page).getNextStartedActivity()) == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(musicId, started.getStringExtra("id"));
        return started;
    }

    @Test
    public void pageOpensThePlayScreenOfThePiece() throws Exception {
        Intent started = opened("m101");
        String score = RetrofitUtils.getInstance().getUserLibraryMusicPlaySingDetail("m101").execute().body().getResultData().getElectronicMusicFile();
        assertEquals(SVGPlayActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SVGPlayActivity> c = Robolectric.buildActivity(SVGPlayActivity.class, started).setup();
        assertEquals(score, c.get().getEleFile());
        assertFalse(c.get().isFinishing());
        c.pause().stop().destroy(); // off the event bus, where the next screens post their beats
    }

    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A piece to sing: the sing screen fetches the accompaniment in its key; a key lower, the one of that key. */
    @Test
    public void singScreenFetchesTheAccompanimentOfTheKey() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent started = opened("m102");
        assertEquals(SVGPlaySingActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SVGPlaySingActivity> c = Robolectric.buildActivity(SVGPlaySingActivity.class, started).setup();
        SVGPlaySingActivity sing = c.get();
        idle(3);
        WebView page = sing.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        idle(1);
        byte[] accompaniment = Files.readAllBytes(Paths.get("stubs/server/files/audio/m102_acc.mp3"));
        assertArrayEquals(accompaniment, Files.readAllBytes(FileUtils.getMp3File(sing, "aa102", ".mp3").toPath()));
        assertEquals("C", ((TextView) sing.findViewById(R.id.num)).getText().toString());

        Thread.sleep(2000); // the screen drops a tap within two seconds of the last
        sing.findViewById(R.id.minus).performClick();
        idle(3);
        assertEquals("B", ((TextView) sing.findViewById(R.id.num)).getText().toString());
        assertArrayEquals(accompaniment, Files.readAllBytes(FileUtils.getMp3File(sing, "aa102b", ".mp3").toPath()));
        c.pause().stop().destroy();
    }

    /**
     * With the piano linked, singing along counts in first (the count-in sound, 预备拍 shown); played
     * through to its end in the performance mode, the piece's practice is saved on the stand-in.
     */
    @Test
    public void singAlongCountsInAndAPiecePlayedThroughIsSaved() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        StandIn.signIn();
        try (ServerSocket module = PianoSettingsTest.module(); Socket link = PianoSettingsTest.linkedPiano(module)) {
            ActivityController<SVGPlaySingActivity> c = Robolectric.buildActivity(SVGPlaySingActivity.class, started("m102")).setup();
            SVGPlaySingActivity sing = c.get();
            idle(3);
            WebView page = sing.findViewById(R.id.webView);
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            idle(3);
            sing.findViewById(R.id.tv_zhuchan).performClick();
            idle(1);
            View countIn = sing.findViewById(R.id.tv_ybp);
            assertEquals(View.VISIBLE, countIn.getVisibility());
            for (int i = 0; i < 20 && countIn.getVisibility() == View.VISIBLE; i++) {
                idle(1);
            }
            assertEquals(View.GONE, countIn.getVisibility()); // two bars counted, the singing goes on

            sing.findViewById(R.id.tv_mode).performClick(); // the performance mode: the lower staff note by note
            idle(1);
            for (int key : new int[]{48, 43}) { // its C and G
                link.getOutputStream().write(PianoSettingsTest.answer(0x90, key, 80, 0, 0, 0, 0, 1));
                idle(1);
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
            idle(1);
            String rows = StandIn.server().rows("practiceRecords");
            boolean saved = false;
            for (String row : rows.split("\\},\\{")) { // the seed's rows have no performType
                saved |= row.contains("\"musicId\":\"m102\"") && row.contains("\"performType\":2");
            }
            assertTrue(rows, saved);
            c.pause().stop().destroy();
        }
    }
}
