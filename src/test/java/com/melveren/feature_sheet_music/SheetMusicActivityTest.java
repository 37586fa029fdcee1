package com.melveren.feature_sheet_music;

import static org.junit.Assert.assertTrue;

import com.example.commonlib.base.BaseApplication;
import com.melveren.feature_sheet_music.activity.SheetMusicActivity;
import com.melveren.feature_sheet_music.databinding.ActivitySheetMusicBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sheet-music browser opens with its tabs and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SheetMusicActivityTest {
    @Test
    public void opensAndBackCloses() {
        BaseApplication.Companion.setMApplication(RuntimeEnvironment.getApplication());
        SheetMusicActivity activity = Robolectric.buildActivity(SheetMusicActivity.class).setup().get();
        ActivitySheetMusicBinding b = activity.getBinding();
        assertTrue(b.rg1.getChildCount() == 3);
        b.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
