package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.LianqinDetailActivity;
import com.melveren.pianoclass_student.activity.LianqinTopActivity;
import com.melveren.pianoclass_student.activity.MainCourseDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailTaskActivity;
import com.melveren.pianoclass_student.service.MyPianoService;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The practice tasks of a piece, and the score page a task opens. */
public class PracticeTaskTest extends ScreensTest {

    @Test
    public void anUnfinishedTaskOpensTheScoreOfThePiece() throws Exception {
        signIn();
        Robolectric.setupService(MyPianoService.class); // the piano service runs from the app's start
        LianqinTopActivity top = start(LianqinTopActivity.class,
                new Intent(app(), LianqinTopActivity.class).putExtra("id", "d3001"));
        View task = ((RecyclerView) top.findViewById(R.id.recyclelist)).getChildAt(0);
        assertEquals(top.getString(R.string.no_finish), ((TextView) task.findViewById(R.id.tv_ok)).getText().toString());
        task.performClick();
        LianqinDetailActivity tasks = start(LianqinDetailActivity.class, next(top));
        assertEquals("小星星", text(tasks, R.id.toolbar_title));
        RecyclerView list = tasks.findViewById(R.id.recyclelist);
        View first = list.getChildAt(0), done = list.getChildAt(1);
        assertEquals("小星星 右手", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(tasks.getString(R.string.differ_from, 3), ((TextView) first.findViewById(R.id.tv_ok)).getText().toString());
        done.performClick();
        assertEquals(tasks.getString(R.string.task_complete), toast());

        first.performClick();
        QupuBookDetailTaskActivity score = start(QupuBookDetailTaskActivity.class, next(tasks));
        assertEquals("小星星", text(score, R.id.toolbar_title));
        assertEquals("1/2", text(score, R.id.tv_pages));

        // the lesson's task list: 小星星 still has practice to do that day, 欢乐颂 is done
        RecyclerView lesson = start(MainCourseDetailActivity.class,
                new Intent(app(), MainCourseDetailActivity.class).putExtra("id", "c1000")).findViewById(R.id.list_task);
        assertEquals(tasks.getString(R.string.no_finish), ((TextView) lesson.getChildAt(0).findViewById(R.id.tv_ok)).getText().toString());
        assertEquals(tasks.getString(R.string.completed), ((TextView) lesson.getChildAt(1).findViewById(R.id.tv_ok)).getText().toString());
    }
}
