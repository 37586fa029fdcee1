package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.widget.RadioButton;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.NetdetectionActivity;
import com.melveren.pianoclass_student.activity.mine.SettingAudioActivity;
import com.melveren.pianoclass_student.activity.mine.SettingXitongActivity;
import com.melveren.pianoclass_student.activity.mine.SettingYinShipinActivity;
import com.melveren.pianoclass_student.activity.mine.ShebeiDetectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/** J34: the audio settings, the microphone check and the network check of the system checks. */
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

    @Test
    public void theNetworkCheckShowsOneVerdictWhenTheSessionHasExpired() {
        // no session: the stand-in gives the speed test no upload token (so no upload service is
        // reached), and the check must still end with its verdict
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        SettingXitongActivity checks = start(SettingXitongActivity.class);
        click(checks, R.id.rl_net);
        Intent opened = next(checks);
        assertEquals(NetdetectionActivity.class.getName(), opened.getComponent().getClassName());
        NetdetectionActivity net = start(NetdetectionActivity.class, opened);
        assertTrue(net.findViewById(R.id.rl_jianceing).isShown());
        assertFalse(net.findViewById(R.id.rl_button).isShown());

        // both pings answer, then the speed test runs out its ten seconds
        for (int i = 0; i < 300 && !net.getString(R.string.line_check_finish).equals(text(net, R.id.tv_xianlu)); i++) {
            idle();
        }
        assertEquals(net.getString(R.string.route_check_finish), text(net, R.id.tv_luyou));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        idle();

        assertEquals(net.getString(R.string.moni_check_finish), text(net, R.id.tv_moni));
        assertFalse(net.findViewById(R.id.rl_jianceing).isShown());
        List<Integer> shown = Stream.of(R.id.rl_good, R.id.rl_ok, R.id.rl_bad)
                .filter(id -> net.findViewById(id).isShown()).toList();
        assertEquals(1, shown.size());
        int verdict = shown.get(0) == R.id.rl_good ? R.id.tv_jieguo : shown.get(0) == R.id.rl_ok ? R.id.tv_jieguo1 : R.id.tv_jieguo2;
        assertTrue(net.findViewById(verdict).isShown());
        assertFalse(text(net, verdict).isEmpty());
        // the button that closes the check
        click(net, R.id.rl_button);
        assertTrue(net.isFinishing());
    }
}
