package com.melveren.pianoclass_student.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The AI practice library shows the student's recent pieces and the stand-in's library categories as tabs. */
@RunWith(RobolectricTestRunner.class)
public class AiPracticeLibraryTest {
    @Test
    public void showsRecentAndLibraryCategories() throws Exception {
        StandIn.signIn();
        int recent = RetrofitUtils.getInstance().getRecentlyMusic().execute().body().getResultData().isEmpty() ? 0 : 1;
        int categories = RetrofitUtils.getInstance().getMusicLibrary().execute().body().getResultData().size();
        assertTrue(categories > 0);

        AiPracticeActivity activity = Robolectric.buildActivity(AiPracticeActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.rv_category);
        for (int i = 0; i < 100 && (tabs.getAdapter() == null || tabs.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(recent + categories, tabs.getAdapter().getItemCount());
    }
}
