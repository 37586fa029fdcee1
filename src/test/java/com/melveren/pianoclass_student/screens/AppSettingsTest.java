package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.SettingActivity;

import org.junit.Test;

/** J33: the update check. */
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
}
