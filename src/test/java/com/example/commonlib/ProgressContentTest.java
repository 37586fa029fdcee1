package com.example.commonlib;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list page's states: loading, empty with its message, error, then the content again. */
@RunWith(RobolectricTestRunner.class)
public class ProgressContentTest {
    /** Visibility of the state layer (a direct child of the container) that holds the view. */
    private static int state(ProgressContent progress, int id) {
        View v = progress.findViewById(id);
        while (v.getParent() != progress) {
            v = (View) v.getParent();
        }
        return v.getVisibility();
    }

    @Test
    public void showsOneStateAtATime() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ProgressContent progress = new ProgressContent(context);
        View content = new View(context);
        progress.addView(content);

        progress.showProgress();
        assertEquals(View.GONE, content.getVisibility());

        progress.showEmpty();
        progress.setEmptyViewText("没有曲谱");
        TextView message = progress.findViewById(R.id.progress_empty_tv);
        assertEquals("没有曲谱", message.getText().toString());
        assertEquals(View.VISIBLE, state(progress, R.id.empty_view));

        progress.showError();
        assertEquals(View.VISIBLE, state(progress, R.id.error_view));
        assertEquals(View.GONE, state(progress, R.id.empty_view));

        progress.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, state(progress, R.id.error_view));
    }
}
