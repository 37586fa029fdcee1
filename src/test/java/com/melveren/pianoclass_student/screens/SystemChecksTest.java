package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.SettingXitongActivity;
import com.melveren.pianoclass_student.activity.mine.ShebeiDetectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** J34: the microphone check of the system checks. */
public class SystemChecksTest extends ScreensTest {

    @Test
    public void aRecordingTheUserHearsPassesTheMicrophoneCheck() throws Exception {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the recording plays back as a second of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SettingXitongActivity checks = start(SettingXitongActivity.class);
        click(checks, R.id.rl_shebei);
        Intent opened = next(checks);
        assertEquals(ShebeiDetectionActivity.class.getName(), opened.getComponent().getClassName());
        ShebeiDetectionActivity mic = start(ShebeiDetectionActivity.class, opened);

        click(mic, R.id.btn_one);
        assertEquals(mic.getString(R.string.microphone_check), text(mic, R.id.tv_title));
        click(mic, R.id.btn_one);
        assertEquals(mic.getString(R.string.test_micphone_ing), text(mic, R.id.tv_code));
        click(mic, R.id.btn_one);
        assertEquals(mic.getString(R.string.record_finish), toast());
        assertEquals(mic.getString(R.string.record_playing), text(mic, R.id.tv_code));
        click(mic, R.id.btn_right);
        assertEquals(mic.getString(R.string.dev_test_success), text(mic, R.id.tv_title));
        assertEquals(mic.getString(R.string.check_ysq_pass), text(mic, R.id.tv_code));
    }
}
