package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.WelcomeActivity;
import com.melveren.pianoclass_student.activity.mine.LanguageActivity;
import com.melveren.pianoclass_student.activity.mine.SettingActivity;
import com.melveren.pianoclass_student.activity.mine.SettingVideoActivity;

import org.junit.Test;

/** The update check; the language choice; the video settings. */
public class AppSettingsTest extends ScreensTest {

    @Test
    public void anUpToDateAppIsToldSo() throws Exception {
        signIn();
        SettingActivity a = start(SettingActivity.class);
        // the stand-in's current version is this app's own version code
        click(a, R.id.rl_user_check);
        assertEquals(a.getString(R.string.has_updated), toast());
        assertNull(next(a));
    }

    @Test
    public void theServiceTypeChosenIsShownOnReopening() throws Exception {
        SettingVideoActivity video = start(SettingVideoActivity.class);
        boolean checked = ((CheckBox) video.findViewById(R.id.cb_fws)).isChecked();
        click(video, R.id.rl_fws);
        assertEquals(!checked, ((CheckBox) start(SettingVideoActivity.class).findViewById(R.id.cb_fws)).isChecked());
    }

    @Test
    public void englishShowsTheScreensInEnglishAndSimplifiedBringsChineseBack() throws Exception {
        signIn();
        LanguageActivity language = start(LanguageActivity.class);
        click(language, R.id.rl_language3);
        // the app starts again from its welcome screen
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Settings", text(start(SettingActivity.class), R.id.toolbar_title));

        language = start(LanguageActivity.class);
        click(language, R.id.rl_language1);
        assertEquals("设置", text(start(SettingActivity.class), R.id.toolbar_title));
    }
}
