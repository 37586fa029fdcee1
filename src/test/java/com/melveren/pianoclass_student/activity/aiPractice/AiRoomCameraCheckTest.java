package com.melveren.pianoclass_student.activity.aiPractice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.melveren.pianoclass_student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ysgq.yuehyf.com.communication.entry.MainCourseBean;

/** J21: the camera check before an AI room shows the example, then "go" enters the room with the lesson's teacher and token. */
@RunWith(RobolectricTestRunner.class)
public class AiRoomCameraCheckTest {

    @Test
    public void goEntersTheRoomOfTheLesson() {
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
    }
}
