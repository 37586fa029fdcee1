package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuSearchActivity;

import java.time.Duration;

import org.junit.Test;

/** J13: searching the score library. */
public class ScoreLibraryTest extends ScreensTest {

    private void type(QupuSearchActivity a, String words) {
        ((EditText) a.findViewById(R.id.search_et_input)).setText(words);
        // the search waits until the typing has stopped for half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }

    @Test
    public void searchFindsBooksAndSaysWhenNoneMatch() throws Exception {
        signIn();
        QupuSearchActivity a = start(QupuSearchActivity.class,
                new Intent(app(), QupuSearchActivity.class).putExtra("id", "1"));
        type(a, "汤普森");
        RecyclerView list = a.findViewById(R.id.list);
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.rl_nomsg).getVisibility());

        type(a, "没有这本书");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_nomsg).getVisibility());
        assertEquals(a.getString(R.string.no_qupu), text(a, R.id.tv_nomsg));
    }
}
