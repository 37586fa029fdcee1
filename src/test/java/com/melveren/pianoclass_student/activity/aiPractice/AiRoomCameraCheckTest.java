package com.melveren.pianoclass_student.activity.aiPractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;

import ysgq.yuehyf.com.communication.entry.MainCourseBean;

/** J21: the camera check before an AI room shows the example, then "go" enters the room with the lesson's teacher and token, and the room service joins it. */
@RunWith(RobolectricTestRunner.class)
public class AiRoomCameraCheckTest {

    @Test
    public void goEntersTheRoomOfTheLesson() throws Exception {
        StandIn.signIn();
        // a lesson of the course list, as the server sends it
        MainCourseBean lesson = new Gson().fromJson("{\"courseId\":\"c1004\",\"teacherUserId\":\"20001\"}", MainCourseBean.class);
        Activity courseList = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdjustActivity.Companion.startActivity(courseList, lesson, "room-token", 1);
        Intent started = shadowOf(courseList).getNextStartedActivity();

        VideoAdjustActivity check = Robolectric.buildActivity(VideoAdjustActivity.class, started).setup().get();
        // the first entry keeps the example picture up for 5 s before the button works
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        check.findViewById(R.id.tvGoAiRoom).performClick();
        Intent room = shadowOf(check).getNextStartedActivity();
        assertEquals(AIJoinActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("c1004", room.getStringExtra("courseId"));
        assertEquals("20001", room.getStringExtra("teacherUserId"));
        assertEquals("room-token", room.getStringExtra("videoRoomToken"));

        // the room's library screen lists the library's categories, and starts the room service, which joins the lesson's room:
        // the teacher finds the student there
        AIJoinActivity library = Robolectric.buildActivity(AIJoinActivity.class, room).setup().get();
        RecyclerView categories = library.findViewById(R.id.rv_category);
        for (int i = 0; i < 100 && (categories.getAdapter() == null || categories.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(categories.getAdapter().getItemCount() > 0);
        Robolectric.buildService(AIJoinRTCService.class, shadowOf(library).getNextStartedService()).create().startCommand(0, 1);
        QNRTCClient teacher = QNRTC.createClient((QNClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{QNClientEventListener.class}, (proxy, method, args) -> null));
        teacher.join("room-token");
        assertEquals(1, teacher.getRemoteUsers().size());
        teacher.leave();
    }
}
