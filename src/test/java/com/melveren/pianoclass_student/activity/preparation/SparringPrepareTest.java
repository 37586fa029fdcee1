package com.melveren.pianoclass_student.activity.preparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ysgq.yuehyf.com.communication.bean.GsonOtmPrepareResponseBean;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The sparring preparation shows the lesson's practice time and the pieces of this and the last lesson; its screens can be left. */
@RunWith(RobolectricTestRunner.class)
public class SparringPrepareTest {
    @Test
    public void showsTimeAndPiecesOfTheLesson() throws Exception {
        StandIn.signIn();
        String time = RetrofitUtils.getInstance().studentPracticeInfo2(GlobalUtils.uid, "c1002").execute().body().getResultData().getPracticeTime();
        String last = RetrofitUtils.getInstance().studentPracticeInfo2(GlobalUtils.uid, "c1002").execute().body().getResultData().getLastCourseId();
        int pieces = RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, "c1002").execute().body().getResultData().size()
                + RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, last).execute().body().getResultData().size();

        Intent intent = new Intent().putExtra("id", "c1002").putExtra("teacherName", "王老师").putExtra("courseType", "2");
        PianoPeilianActivity prepare = Robolectric.buildActivity(PianoPeilianActivity.class, intent).setup().get();
        RecyclerView list = prepare.findViewById(R.id.list_qupu);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < pieces; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(time, ((TextView) prepare.findViewById(R.id.tv_now_time)).getText().toString());
        assertEquals("王老师", ((TextView) prepare.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(pieces, list.getAdapter().getItemCount());
    }

    /** After the class the rating sends the stars ticked: the fifth star ticks the four before it and rates 5. */
    @Test
    public void theRatingAfterClassSendsTheStarsTicked() throws Exception {
        UserInfo student = StandIn.signIn(); // one who has not been asked for a rating yet
        student.setShowCommentDialog(false);
        MyApplication.getContext().setUserInfo(student);
        PianoPeilianActivity.isfinishedClass = true;
        Intent intent = new Intent().putExtra("id", "c1002").putExtra("teacherName", "王老师").putExtra("courseType", "2");
        Robolectric.buildActivity(PianoPeilianActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((CheckBox) rating.findViewById(R.id.iv_arror5)).performClick();
        assertTrue(((CheckBox) rating.findViewById(R.id.iv_arror1)).isChecked());
        rating.findViewById(R.id.btn_confim).performClick();
        String scores = "";
        for (int i = 0; i < 100 && !(scores = StandIn.server().rows("courseScores")).contains("c1002"); i++) Thread.sleep(30);
        assertTrue(scores, scores.contains("\"score\":\"5\""));
    }

    /** A group lesson's preparation shows the student's last main lesson before it, and 上传曲谱 adds to the student's own lesson in it. */
    @Test
    public void groupLessonShowsTheLastMainLessonAndUploadsToTheStudentsOwn() throws Exception {
        StandIn.signIn();
        GsonOtmPrepareResponseBean.ResultDataBean lesson = RetrofitUtils.getInstance().otmPrepare("c1005").execute().body().getResultData();
        One2MorePrepareActivity prepare = Robolectric.buildActivity(One2MorePrepareActivity.class, new Intent().putExtra("data", lesson)).setup().get();
        TextView mainLesson = prepare.findViewById(R.id.tv_courseName);
        for (int i = 0; i < 100 && mainLesson.getText().length() == 0; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // c1001 of today, not the AI room c1004 that comes after it
        assertEquals("钢琴一对一主课", mainLesson.getText().toString());
        prepare.findViewById(R.id.btn_add_qupu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c1005", shadowOf(prepare).getNextStartedActivity().getStringExtra("courseId"));
    }

    /** The two screens of one layout listen on different back arrows lying on one another: a tap on the arrow leaves either. */
    @Test
    public void aTapOnTheBackArrowLeavesBothScreensOfTheLayout() throws Exception {
        StandIn.signIn();
        GsonOtmPrepareResponseBean.ResultDataBean lesson = new Gson().fromJson("{\"courseId\":\"c1002\",\"lastMainCourseId\":\"c1000\"}",
                GsonOtmPrepareResponseBean.ResultDataBean.class);
        Intent intent = new Intent().putExtra("id", "c1002").putExtra("courseType", "2").putExtra("data", lesson);
        for (Activity prepare : new Activity[]{Robolectric.buildActivity(PianoPeilianMActivity.class, intent).setup().get(),
                Robolectric.buildActivity(One2MorePrepareActivity.class, intent).setup().get()}) {
            shadowOf(Looper.getMainLooper()).idle();
            View arrow = prepare.findViewById(R.id.iv_back);
            int[] at = new int[2];
            arrow.getLocationInWindow(at);
            float x = at[0] + arrow.getWidth() / 2f, y = at[1] + arrow.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            prepare.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            prepare.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(prepare.getClass().getSimpleName(), prepare.isFinishing());
        }
    }
}
