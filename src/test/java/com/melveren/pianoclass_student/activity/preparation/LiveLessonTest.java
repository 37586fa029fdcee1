package com.melveren.pianoclass_student.activity.preparation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_student.service.MyPianoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** J27: the live lesson joins the whiteboard room of the lesson and shows its page count. */
@RunWith(RobolectricTestRunner.class)
public class LiveLessonTest {

    @Test
    public void joinsTheWhiteboardOfTheLesson() throws Exception {
        GlobalUtils.uid = "10001";
        Robolectric.setupService(MyPianoService.class); // the piano service runs from the app's start
        // as the preparation screen starts it
        Intent intent = new Intent().putExtra("courseId", "c1002").putExtra("teacherid", "t02")
                .putExtra("videoroomtokern", "video-token").putExtra("whiteuuid", "w1").putExtra("roomtokern", "white-token");
        PianoClassLearningActivity lesson = Robolectric.buildActivity(PianoClassLearningActivity.class, intent).setup().get();
        TextView pages = lesson.findViewById(R.id.pageshow);
        for (int i = 0; i < 100 && pages.getText().length() == 0; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1/1", pages.getText().toString());
    }
}
