package com.melveren.pianoclass_student.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinActivity;
import com.melveren.pianoclass_student.activity.aiPractice.AIPracticeTaskDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Entering an AI room tips the lesson with an unfinished AI practice task, and the tip opens the student's task page of that lesson. */
@RunWith(RobolectricTestRunner.class)
public class TaskTipTest {

    @Test
    public void tipOpensTheTaskPageOfTheLesson() throws Exception {
        StandIn.signIn();
        // entering an AI room asks the stand-in for the latest lesson whose AI practice task is unfinished: c1000's 小星星
        Intent room = new Intent(RuntimeEnvironment.getApplication(), AIJoinActivity.class).putExtra("courseId", "c1004");
        AIJoinActivity library = Robolectric.buildActivity(AIJoinActivity.class, room).setup().get();
        Intent tipIntent = null;
        for (int i = 0; i < 100 && tipIntent == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            tipIntent = shadowOf(library).getNextStartedActivity();
        }
        assertEquals(LandHasTaskTipDialogActivity.class.getName(), tipIntent.getComponent().getClassName());
        assertEquals("c1000", tipIntent.getStringExtra("taskcourseId"));
        HasTaskTipDialogActivity tip = Robolectric.buildActivity(LandHasTaskTipDialogActivity.class, tipIntent).setup().get();
        tip.findViewById(R.id.bt_finishedtask).performClick();
        Intent started = shadowOf(tip).getNextStartedActivity();
        assertEquals(AIPracticeTaskDetail.class.getName(), started.getComponent().getClassName());
        assertTrue(tip.isFinishing());

        AIPracticeTaskDetail page = Robolectric.buildActivity(AIPracticeTaskDetail.class, started).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("piano-task/student-task?courseId=c1000&"));
        assertTrue(url, url.contains("studentUserId=10001"));
    }
}
