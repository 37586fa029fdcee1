package com.melveren.pianoclass_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.activity.web.ClassReport_H5Activity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ysgq.yuehyf.com.communication.entry.UserInfo;

/** The main screen of a signed-in student, from the start, and its return to log-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void theMainScreenShowsTheDaysLessonsAndTheProfileFromTheServer() throws Exception {
        AppRun.storeUser("13800000001", "123456");
        AppRun app = new AppRun();
        app.launch();
        app.run(Duration.ofSeconds(4));
        Activity main = app.reached(MainActivity.class);
        assertNotNull(main);

        // Home tab: the student's name and the day's lessons the stand-in holds.
        main.findViewById(R.id.rl_class).performClick();
        app.run(Duration.ofSeconds(2));
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView lessons = main.findViewById(R.id.list_course);
        assertTrue(lessons.getAdapter() != null);
        // The week strip marks the days with lessons: tomorrow has two, the third day after today none.
        RecyclerView week = main.findViewById(R.id.list_times);
        assertEquals(View.VISIBLE, week.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.v1).getVisibility());
        assertEquals(View.GONE, week.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.v1).getVisibility());

        // 开始练习 of the day's task: a touch on it, through its card, opens the task page of its lesson.
        View start = main.findViewById(R.id.btn_task);
        View card = main.findViewById(R.id.rl_task);
        int[] at = new int[2];
        int[] cardAt = new int[2];
        start.getLocationInWindow(at);
        card.getLocationInWindow(cardAt);
        long now = SystemClock.uptimeMillis();
        float x = at[0] - cardAt[0] + start.getWidth() / 2f, y = at[1] - cardAt[1] + start.getHeight() / 2f;
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.run(Duration.ofSeconds(1));
        String url = app.reached(ClassReport_H5Activity.class).getIntent().getStringExtra("url");
        assertTrue(url, url.contains("student-task?courseId=c1000&"));

        // The newer H5 package the stand-in offers is fetched and its version remembered.
        assertTrue((int) Hawk.get("H5LocalZipFile", 0) > 0);
    }

    /** The home page's reply, when it comes after the user has left the main screen, is no longer written to its views. */
    @Test
    public void theHomePagesReplyAfterLeavingIsDropped() throws Exception {
        AppRun.storeUser("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        new AppRun().run(Duration.ofSeconds(1));
        // the user picks tomorrow, which asks for its page, and leaves at once
        ((RecyclerView) main.get().findViewById(R.id.list_times)).findViewHolderForAdapterPosition(1).itemView.performClick();
        main.pause().stop().destroy();
        new AppRun().run(Duration.ofSeconds(2));
        // a reply written to the unbound views fails, and the failure is logged under this tag
        assertEquals(List.of(), ShadowLog.getLogsForTag(main.get().getString(R.string.request_error)));
    }

    @Test
    public void anExpiredSignInLeadsBackToTheCodeLogIn() throws Exception {
        AppRun.storeUser("13800000001", "123456");
        UserInfo user = MyApplication.getContext().getUserInfoData();
        user.setToken("expired");
        MyApplication.getContext().setUserInfo(user);
        AppRun app = new AppRun();
        app.launch();
        assertTrue(app.run(Duration.ofSeconds(6)) instanceof CodeLoginActivity);
    }
}
