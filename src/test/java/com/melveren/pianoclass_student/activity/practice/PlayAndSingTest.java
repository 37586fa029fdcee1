package com.melveren.pianoclass_student.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melveren.pianoclass_student.h5.AIPracticeScriptImp;
import com.melveren.pianoclass_student.service.MyPianoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** J15: "play and sing" on the web page opens the play screen of the piece the stand-in marks playable, on its score. */
@RunWith(RobolectricTestRunner.class)
public class PlayAndSingTest {
    private static final String PHONE = "13800000001";

    @Test
    public void pageOpensThePlayScreenOfThePiece() throws Exception {
        GsonUserInfoBean in = RetrofitUtils.getInstance().loginPad(PHONE, UtilsTool.md5("123456" + PHONE), 1).execute().body();
        GlobalUtils.token = in.getResultData().getToken();
        GlobalUtils.uid = in.getResultData().getUserId();
        String score = RetrofitUtils.getInstance().getUserLibraryMusicPlaySingDetail("m101").execute().body().getResultData().getElectronicMusicFile();
        Robolectric.setupService(MyPianoService.class); // the piano service runs from the app's start

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new AIPracticeScriptImp(new WebView(page)).playAndSingEvent("m101");
        Intent started = null;
        for (int i = 0; i < 100 && (started = shadowOf(page).getNextStartedActivity()) == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(SVGPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m101", started.getStringExtra("id"));

        SVGPlayActivity play = Robolectric.buildActivity(SVGPlayActivity.class, started).setup().get();
        assertEquals(score, play.getEleFile());
    }
}
