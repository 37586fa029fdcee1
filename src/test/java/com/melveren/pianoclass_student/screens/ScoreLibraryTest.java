package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_student.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuSearchActivity;

import java.time.Duration;

import org.junit.Test;

/** The score library from the 我的 tab; searching it, opening the book found and a score of it. */
public class ScoreLibraryTest extends ScreensTest {

    private void type(QupuSearchActivity a, String words) {
        ((EditText) a.findViewById(R.id.search_et_input)).setText(words);
        // the search waits until the typing has stopped for half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }

    @Test
    public void searchFindsTheBookOfAPieceAndOpensItsScore() throws Exception {
        signIn();
        QupuSearchActivity a = start(QupuSearchActivity.class,
                new Intent(app(), QupuSearchActivity.class).putExtra("id", "1"));
        type(a, "没有这本书");
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(a.getString(R.string.no_qupu), text(a, R.id.tv_nomsg));

        type(a, "小星星");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.rl_nomsg).getVisibility());
        // found by a piece it holds, not by its own name
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_search_contains_music).getVisibility());
        row.performClick();
        QupuListActivity2 book = start(QupuListActivity2.class, next(a));
        // the header, then the chapter with the piece searched for
        RecyclerView pieces = ((RecyclerView) book.findViewById(R.id.recyclelist)).getChildAt(1).findViewById(R.id.list);
        assertEquals(1, pieces.getAdapter().getItemCount());
        pieces.getChildAt(0).performClick();
        QupuBookDetailActivity score = start(QupuBookDetailActivity.class, next(book));
        assertEquals("小星星", text(score, R.id.toolbar_title));
        assertEquals("1/2", text(score, R.id.tv_pages));

        // a piece of another book opens its score too
        type(a, "599");
        list.getChildAt(0).performClick();
        book = start(QupuListActivity2.class, next(a));
        pieces = ((RecyclerView) book.findViewById(R.id.recyclelist)).getChildAt(1).findViewById(R.id.list);
        pieces.getChildAt(0).performClick();
        score = start(QupuBookDetailActivity.class, next(book));
        assertEquals("599 第 1 首", text(score, R.id.toolbar_title));
        assertEquals("1/1", text(score, R.id.tv_pages));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theLibraryOpensFromTheMineTabWithTheStandInsLibraries() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_mine);
        click(main, R.id.rl_fruit);
        QupuMainActivity library = start(QupuMainActivity.class, next(main));
        RecyclerView subjects = library.findViewById(R.id.list_top);
        assertEquals("钢琴", text(subjects.getChildAt(0), R.id.tv_name));
        // the first subject's libraries: a category beside its page of covers
        RecyclerView categories = library.findViewById(R.id.rv_category);
        assertEquals("基础教程", text(categories.getChildAt(0), R.id.tv_category));
        ViewPager2 pages = library.findViewById(R.id.vp_content);
        RecyclerView covers = ((RecyclerView) pages.getChildAt(0)).getChildAt(0).findViewById(R.id.rv_content);
        assertEquals("小汤普森简易钢琴教程 1", text(covers.getChildAt(0), R.id.tv_title));
        View page = (View) pages.getParent().getParent().getParent();
        assertEquals(View.GONE, page.findViewById(R.id.rl_nomsg).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.fl_contener).getVisibility());
    }

    @Test
    public void aScoreBoxShowsItsPagesAndSaysSoOnlyWhenEmpty() throws Exception {
        signIn();
        QupuBoxDetailActivity box = start(QupuBoxDetailActivity.class, new Intent(app(), QupuBoxDetailActivity.class)
                .putExtra("eduCourseMusicId", "cm1").putExtra("name", "小汤普森 1"));
        assertEquals(2, ((RecyclerView) box.findViewById(R.id.recyclelist)).getAdapter().getItemCount());
        assertFalse(box.findViewById(R.id.tv_nomsg).isShown());

        QupuBoxDetailActivity empty = start(QupuBoxDetailActivity.class, new Intent(app(), QupuBoxDetailActivity.class)
                .putExtra("eduCourseMusicId", "none").putExtra("name", "空"));
        assertTrue(empty.findViewById(R.id.tv_nomsg).isShown());
        assertEquals(empty.getString(R.string.no_qupu), text(empty, R.id.tv_nomsg));
    }
}
