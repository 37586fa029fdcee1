package com.melveren.pianoclass_student.activity.preparation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melveren.pianoclass_student.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** J27: the live lesson keeps the class time of its course, and the teacher's end of class closes it. */
@RunWith(RobolectricTestRunner.class)
public class LiveLessonTest {

    @Test
    public void teacherEndsTheClassAndItsTimeIsKept() {
        GlobalUtils.uid = "10001";
        Robolectric.setupService(MyPianoService.class); // the piano service runs from the app's start
        // as the preparation screen starts it
        Intent intent = new Intent().putExtra("courseId", "c1002").putExtra("teacherid", "t02")
                .putExtra("videoroomtokern", "video-token").putExtra("whiteuuid", "w1").putExtra("roomtokern", "white-token");
        ActivityController<PianoClassLearningActivity> lesson = Robolectric.buildActivity(PianoClassLearningActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        // the teacher's side of the video room
        QNRTCClient teacher = QNRTC.createClient((QNClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{QNClientEventListener.class}, (p, m, a) -> null));
        teacher.join("video-token", "t02");
        teacher.sendMessage(null, "end", "QiniuOverCourse");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lesson.get().isFinishing());
        lesson.pause().stop();

        long kept = lesson.get().getSharedPreferences("chronometer", Context.MODE_PRIVATE).getLong("c1002", 0);
        assertTrue("class time kept: " + kept, kept >= 30_000);
    }
}
