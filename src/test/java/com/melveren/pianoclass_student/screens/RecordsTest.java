package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.MyCepingDanActivity;
import com.melveren.pianoclass_student.activity.MyPeilianDanActivity;
import com.melveren.pianoclass_student.activity.One2MoreDetailActivty;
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
    public void trialAndGroupLessonRecordsOpen() throws Exception {
        signIn();
        MyCepingDanActivity trial = start(MyCepingDanActivity.class,
                new Intent(app(), MyCepingDanActivity.class).putExtra("id", "c1000"));
        assertEquals("小明", text(trial, R.id.tv_name));
        // the teacher's spoken comment, with its player
        assertEquals("手型自然，节奏感好，适合系统学习。", text(trial, R.id.tv_dianpin));
        assertTrue(trial.findViewById(R.id.iv_play_midi).isShown());
        // the rhythm category, rated 5 in the stand-in's bill
        click(trial, R.id.rb_2);
        assertTrue(text(trial, R.id.tv_wenti).startsWith("能够速度掌握曲目节奏型"));

        One2MoreDetailActivty group = start(One2MoreDetailActivty.class, new Intent(app(), One2MoreDetailActivty.class)
                .putExtra("id", "c1005").putExtra("ismore", "1"));
        assertEquals("钢琴小组陪练课", text(group, R.id.tv_title));
        // no recording for this lesson: its player stays hidden
        assertEquals(View.GONE, group.findViewById(R.id.rl_yuyin).getVisibility());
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
