package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.RadioButton;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.SettingAudioActivity;
import com.melveren.pianoclass_student.activity.mine.SettingXitongActivity;
import com.melveren.pianoclass_student.activity.mine.SettingYinShipinActivity;
import com.melveren.pianoclass_student.activity.mine.ShebeiDetectionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;


import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/** The audio settings and the microphone check of the system checks. */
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

    @Test
    public void closingTheMicrophoneCheckStopsThePlayback() throws Exception {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<ShebeiDetectionActivity> c = Robolectric.buildActivity(ShebeiDetectionActivity.class).setup();
        ShebeiDetectionActivity mic = c.get();
        click(mic, R.id.btn_one);
        click(mic, R.id.btn_one);
        click(mic, R.id.btn_one); // the recording plays back
        ShadowMediaPlayer playback = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, playback.getState());
        click(mic, R.id.iv_close);
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, playback.getState());
    }

    @Test
    public void theChosenAudioModesAreSavedAndShownNextTime() throws Exception {
        signIn();
        // consent was given at the first start: the app has set up its video-room engines
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        app().checkProtocol();
        SettingYinShipinActivity settings = start(SettingYinShipinActivity.class);
        click(settings, R.id.rl_audio);
        Intent opened = next(settings);
        assertEquals(SettingAudioActivity.class.getName(), opened.getComponent().getClassName());
        SettingAudioActivity audio = start(SettingAudioActivity.class, opened);
        assertTrue(((RadioButton) audio.findViewById(R.id.rb_1)).isChecked());

        click(audio, R.id.rb_3);
        click(audio, R.id.rb_24);
        assertEquals(2, SharedPreferencesUtils.getInt("AudioEnCoder"));
        assertEquals(3, SharedPreferencesUtils.getInt("AudioEnCoder2"));
        // one choice a group
        assertFalse(((RadioButton) audio.findViewById(R.id.rb_1)).isChecked());
        assertFalse(((RadioButton) audio.findViewById(R.id.rb_21)).isChecked());

        SettingAudioActivity again = start(SettingAudioActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_3)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_24)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rb_1)).isChecked());
    }
}
