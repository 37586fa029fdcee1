package com.melveren.pianoclass_student.activity.offlineOne2OneExp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.ConstantsKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The trial lesson's page shows the talent rows in the answers' texts; its talent report opens as the lesson
 * page opens it; a shared report offers WeChat and saving.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentReportTest {

    private EvaluationWebViewActivity open(String title, String url) {
        // the lesson page starts it from its own screen
        Activity lessonPage = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluationWebViewActivity.Companion.startActivity(lessonPage, title, url);
        Intent started = shadowOf(lessonPage).getNextStartedActivity();
        return Robolectric.buildActivity(EvaluationWebViewActivity.class, started).setup().get();
    }

    @Test
    public void talentReportLoadsItsPageWithoutShare() {
        String url = ConstantsKt.getURL_REPORT() + "?courseId=c1003&studentId=10001&talentId=t1";
        EvaluationWebViewActivity activity = open("天赋测评报告", url);
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.ivShare).getVisibility());
    }

    @Test
    public void otherReportOffersSharing() {
        EvaluationWebViewActivity activity = open("课堂报告", ConstantsKt.getURL_REPORT());
        activity.findViewById(R.id.ivShare).performClick();
        TextView save = ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_video);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        assertEquals(activity.getString(R.string.save_picture), save.getText().toString());
    }

    @Test
    public void lessonPageShowsTheTalentRowsInTheAnswersTexts() throws Exception {
        StandIn.signIn();
        // the stand-in's evaluation of lesson c1000: fingers 85 points, overall answer 0, details 1 and 3
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineOne2OneExpDetailActivity.class).putExtra("courseId", "c1000");
        OfflineOne2OneExpDetailActivity page = Robolectric.buildActivity(OfflineOne2OneExpDetailActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_talents);
        for (int i = 0; i < 100 && (rows.getAdapter().getItemCount() == 0 || rows.getChildCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7, rows.getAdapter().getItemCount());
        View fingers = rows.getChildAt(0);
        assertEquals("手指条件:  85分", ((TextView) fingers.findViewById(R.id.tvTalentName)).getText().toString());
        assertEquals("[优秀]", ((TextView) fingers.findViewById(R.id.tvSingle)).getText().toString());
        assertEquals("手型很好,手指灵活度很好。", ((TextView) fingers.findViewById(R.id.tvMultiple)).getText().toString());
        // the musical imagination row reads its own overall answer (2) and its details in that answer's texts
        rows.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View vision = rows.getLayoutManager().findViewByPosition(3);
        assertEquals("[中等]", ((TextView) vision.findViewById(R.id.tvSingle)).getText().toString());
        assertEquals("联想画面一般,乐句表达一般。", ((TextView) vision.findViewById(R.id.tvMultiple)).getText().toString());
    }
}
