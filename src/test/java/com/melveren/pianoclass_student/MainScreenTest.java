package com.melveren.pianoclass_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.communication.entry.UserInfo;

/** J7 and J6's return to log-in: the main screen of a signed-in student, from the start. */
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

        // The newer H5 package the stand-in offers is fetched and its version remembered.
        assertTrue((int) Hawk.get("H5LocalZipFile", 0) > 0);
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
