package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.databinding.ActivityConnectDevBinding;
import com.melveren.pianoclass_student.utils.PianoUtilSet;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/**
 * Settings of the add-on device that is fitted to a piano (device types 6 and 8 in My Piano): which
 * kind of piano it sits on (electric or traditional, asked from the device and set on it) and the
 * key sensitivity for that kind, 1 to 10, kept per kind and sent as the key sensitivity command.
 */
public class ConnectDevActivity extends BaseActivity implements RTCMidiSendCallBack {

    static final int MIN_LEVEL = 1;
    static final int MAX_LEVEL = 10;
    private static final String KEY_LEVEL_ELE = "connect_dev_sensitivity_ele";
    private static final String KEY_LEVEL_TRADITION = "connect_dev_sensitivity_tradition";

    private ActivityConnectDevBinding binding;
    private boolean electric = true;
    private int levelEle;
    private int levelTradition;

    final PianoUtilSet pianoUtilSet = new PianoUtilSet() {
        @Override
        public void write(byte mode, byte value2, byte value3, byte value4) {
            application.getService().getMyNetMidiDevice().writeNoVolConfigMsg(mode, value2, value3, value4);
        }
    };

    /** Trailing bytes of an incomplete 8-byte reply frame, kept until the next SendAMidi call. */
    private byte[] buffBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectDevBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        levelEle = SharedPreferencesUtils.getInt(KEY_LEVEL_ELE, 5);
        levelTradition = SharedPreferencesUtils.getInt(KEY_LEVEL_TRADITION, 5);
        binding.num.setText(String.valueOf(levelEle));
        binding.num2.setText(String.valueOf(levelTradition));
        showType(true);

        binding.rlEle.setOnClickListener(v -> chooseType(true));
        binding.cbEle.setOnClickListener(v -> chooseType(true));
        binding.rlTradition.setOnClickListener(v -> chooseType(false));
        binding.cbTradition.setOnClickListener(v -> chooseType(false));
        binding.add.setOnClickListener(v -> setLevel(true, levelEle + 1));
        binding.minus.setOnClickListener(v -> setLevel(true, levelEle - 1));
        binding.add2.setOnClickListener(v -> setLevel(false, levelTradition + 1));
        binding.minus2.setOnClickListener(v -> setLevel(false, levelTradition - 1));

        // The callback goes first so that the device's reply reaches SendAMidi.
        MyApplication.getContext().getService().setmMidiSenderCallback(this);
        pianoUtilSet.getPianoType();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getContext().getService().setmMidiSenderCallback(null);
        super.onDestroy();
    }

    private void chooseType(boolean isElectric) {
        showType(isElectric);
        pianoUtilSet.setPianoType(isElectric);
        pianoUtilSet.setHandCalibration((byte) (isElectric ? levelEle : levelTradition));
    }

    /** Ticks the chosen kind and shows the sensitivity row that belongs to it. */
    private void showType(boolean isElectric) {
        electric = isElectric;
        binding.cbEle.setChecked(isElectric);
        binding.cbTradition.setChecked(!isElectric);
        binding.rlSensitivity.setVisibility(isElectric ? View.VISIBLE : View.GONE);
        binding.rlSensitivity2.setVisibility(isElectric ? View.GONE : View.VISIBLE);
    }

    private void setLevel(boolean forElectric, int level) {
        if (level < MIN_LEVEL || level > MAX_LEVEL) {
            return;
        }
        if (forElectric) {
            levelEle = level;
            binding.num.setText(String.valueOf(level));
            SharedPreferencesUtils.saveInt(KEY_LEVEL_ELE, level);
        } else {
            levelTradition = level;
            binding.num2.setText(String.valueOf(level));
            SharedPreferencesUtils.saveInt(KEY_LEVEL_TRADITION, level);
        }
        if (forElectric == electric) {
            pianoUtilSet.setHandCalibration((byte) level);
        }
    }

    /** Replies come in 8-byte frames; F1 0F 03 carries the piano kind, 01 meaning electric. */
    @Override
    public void SendAMidi(byte[] msg) {
        byte[] buff = msg;
        if (buffBytes != null) {
            buff = new byte[buffBytes.length + msg.length];
            System.arraycopy(buffBytes, 0, buff, 0, buffBytes.length);
            System.arraycopy(msg, 0, buff, buffBytes.length, msg.length);
        }
        int i = 0;
        // A frame header steps over the whole frame, any other byte over itself alone.
        for (; i + 8 <= buff.length; i += (buff[i] == (byte) 0xf0 || buff[i] == (byte) 0xf1) && buff[i + 1] == 0x0f ? 8 : 1) {
            if (buff[i] == (byte) 0xf1 && buff[i + 1] == 0x0f && buff[i + 2] == 0x03) {
                final boolean isElectric = buff[i + 3] == 0x01;
                runOnUiThread(() -> showType(isElectric));
            }
        }
        if (i < buff.length) {
            buffBytes = new byte[buff.length - i];
            System.arraycopy(buff, i, buffBytes, 0, buff.length - i);
        } else {
            buffBytes = null;
        }
    }
}
