package com.melveren.pianoclass_student.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.AIPracticeTaskDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** J23: the task tip of the AI room opens the student's task page of that lesson. */
@RunWith(RobolectricTestRunner.class)
public class TaskTipTest {

    @Test
    public void tipOpensTheTaskPageOfTheLesson() {
        GlobalUtils.uid = "10001";
        // as AIJoinActivity starts it when the server names a lesson with a pending task
        Intent tipIntent = new Intent().putExtra("taskcourseId", "c1004").putExtra("isOnlineAi", true);
        HasTaskTipDialogActivity tip = Robolectric.buildActivity(LandHasTaskTipDialogActivity.class, tipIntent).setup().get();
        tip.findViewById(R.id.bt_finishedtask).performClick();
        Intent started = shadowOf(tip).getNextStartedActivity();
        assertEquals(AIPracticeTaskDetail.class.getName(), started.getComponent().getClassName());
        assertTrue(tip.isFinishing());

        AIPracticeTaskDetail page = Robolectric.buildActivity(AIPracticeTaskDetail.class, started).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("piano-task/student-task?courseId=c1004&"));
        assertTrue(url, url.contains("studentUserId=10001"));
    }
}
