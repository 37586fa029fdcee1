package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.MyPeilianDanActivity;
import com.melveren.pianoclass_student.activity.mine.PlayPianoTimesActivity;
import com.melveren.pianoclass_student.activity.mine.YijianActivity;

import org.junit.Test;

/** J8, J11: a lesson bill, the practice time and the feedback. */
public class RecordsTest extends ScreensTest {

    @Test
    public void sparringBillShowsTheTeachersComments() throws Exception {
        signIn();
        MyPeilianDanActivity bill = start(MyPeilianDanActivity.class,
                new Intent(app(), MyPeilianDanActivity.class).putExtra("id", "c1000"));
        assertEquals("小明", text(bill, R.id.tv_name));
        assertEquals("钢琴一对一主课 王老师老师", text(bill, R.id.tv_tearcher));
    }

    @Test
    public void practiceTimeAndFeedback() throws Exception {
        signIn();
        PlayPianoTimesActivity times = start(PlayPianoTimesActivity.class);
        // the rows of the month also hold a tv_time: read the target, set with the sum
        assertTrue(text(times, R.id.tv_all_time).endsWith("min"));

        YijianActivity feedback = start(YijianActivity.class);
        click(feedback, R.id.tv_right);
        assertEquals(feedback.getString(R.string.plz_complete_dianping), toast());
        ((EditText) feedback.findViewById(R.id.et_name)).setText("曲谱页面翻页有点慢");
        click(feedback, R.id.tv_right);
        assertEquals(feedback.getString(R.string.submitsuccestip), toast());
        assertTrue(feedback.isFinishing());
    }
}
