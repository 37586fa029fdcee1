/*
 * Shows and changes a device's light settings: two zone switches, an ambient-mode switch, a sweep
 * switch and two level bars. User actions go out as commands through pianoUtilSet. Replies come
 * back through SendAMidi, which cuts them into 8-byte frames and sets the same controls on the UI
 * thread. Because setChecked fires the checked-change listeners, a reported state that differs
 * from a box's current one is also sent back as a command.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.utils.PianoUtilSet;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class LightSettingActivity extends BaseActivity implements RTCMidiSendCallBack {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.lightleve)
    SeekBar rglightleve;
    @BindView(R.id.lightleve2)
    SeekBar rglightleve2;

    @BindView(R.id.cb_long)//灯光
    CheckBox cbLong;
    @BindView(R.id.cb_above)//上半区
    CheckBox cbAbove;
    @BindView(R.id.cb_down)//下半区
    CheckBox cbDown;
    @BindView(R.id.fl_rowrain_liangdu1)
    FrameLayout flRowrainLiangdu1;
    @BindView(R.id.fl_rowrain_liangdu)//亮度上
    FrameLayout flRowrainLiangdu;
    @BindView(R.id.rl_rowrain_liangdu)//亮度下
    RelativeLayout rlRowrainLiangdu;
    @BindView(R.id.rl_rowrain_saoguang)//扫光下
    RelativeLayout rlRowrainSaoguang;
    @BindView(R.id.tv_ruo)//弱上
    TextView tvRuo;
    @BindView(R.id.tv_ruo2)//弱下
    TextView tvRuo2;
    @BindView(R.id.tv_qiang)//强上
    TextView tvQiang;
    @BindView(R.id.tv_qiang2)//强下
    TextView tvQiang2;
    @BindView(R.id.cb_saoguang)//扫光
    CheckBox cbSaoguang;
    /**
     * Every command built by PianoUtilSet ends here, passing its four bytes to writeNoVolConfigMsg
     * on the service's device.
     */
    PianoUtilSet pianoUtilSet = new PianoUtilSet() {
        @Override
        public void write(byte Mode, byte value2, byte value3, byte value4) {
            application.getService().getMyNetMidiDevice().writeNoVolConfigMsg(Mode,
                    value2,
                    value3, value4);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LightSettingActivityTracer.traceOnCreate(this,savedInstanceState);
    }
    /**
     * onCreate reaches this only through LightSettingActivityTracer, so super.onCreate is called
     * here.
     */
    final void initOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_settting);
        // Every view field stays null until this bind, so it must precede the listener setup
        // below.
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.rainbowliangdu1);
        // The lambdas below capture this, so the sweep row can appear only when the screen was
        // started with the extra set to true.
        boolean isLeave44 = getIntent().getBooleanExtra("isLeave44", false);
        cbSaoguang.setOnCheckedChangeListener((buttonView, isChecked) -> pianoUtilSet.setLightSaoguang(isChecked));
        cbAbove.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                flRowrainLiangdu.setVisibility(View.GONE);
                tvRuo.setVisibility(View.GONE);
                tvQiang.setVisibility(View.GONE);
            } else {
                flRowrainLiangdu.setVisibility(View.VISIBLE);
                tvRuo.setVisibility(View.VISIBLE);
                tvQiang.setVisibility(View.VISIBLE);
            }
            pianoUtilSet.setLightKaiGuan(false, b);
        });
        cbDown.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                flRowrainLiangdu1.setVisibility(View.GONE);
                tvRuo2.setVisibility(View.GONE);
                tvQiang2.setVisibility(View.GONE);
                rlRowrainLiangdu.setVisibility(View.GONE);
                rlRowrainSaoguang.setVisibility(View.GONE);
                // Unchecking these fires their listeners if they were on, so turning the lower
                // zone off also sends the ambient-mode and sweep off commands before
                // setLightKaiGuan.
                cbLong.setChecked(false);
                cbSaoguang.setChecked(false);
            } else {
                rlRowrainLiangdu.setVisibility(View.VISIBLE);
                flRowrainLiangdu1.setVisibility(View.VISIBLE);
                tvRuo2.setVisibility(View.VISIBLE);
                tvQiang2.setVisibility(View.VISIBLE);
                // cbLong stays unchecked after the zone was turned off, so the sweep row stays
                // hidden until it is checked again.
                rlRowrainSaoguang.setVisibility(isLeave44 && cbLong.isChecked() ? View.VISIBLE : View.GONE);
            }
            pianoUtilSet.setLightKaiGuan(true, b);
        });
        cbLong.setOnCheckedChangeListener((compoundButton, b) -> {
            pianoUtilSet.setLightFwMode(b);
            rlRowrainSaoguang.setVisibility(isLeave44 && cbLong.isChecked() ? View.VISIBLE : View.GONE);
            // Any change of ambient mode clears the sweep box, which sends setLightSaoguang(false)
            // if it was on.
            cbSaoguang.setChecked(false);
        });
        rglightleve.setMax(100);
        rglightleve.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        rglightleve2.setMax(100);
        rglightleve2.setOnSeekBarChangeListener(new FenweiSeekListener(this));
        // Registered before getLightOpen, so any reply that call prompts reaches SendAMidi.
        MyApplication.getContext().getService().setmMidiSenderCallback(this);
        pianoUtilSet.getLightOpen();
    }

    /**
     * Bytes from earlier SendAMidi calls that do not yet form a whole frame; null when none are
     * pending.
     */
    byte[] buffBytes = null;

    /**
     * @return 再最大尺寸 1 - 100 之间
     */
    final int resetProgress(SeekBar seekBar, int progress) {
        // Snaps to the nearest multiple of ten, ties going down: 37 gives 40, 45 gives 40, 46
        // gives 50. At 5 or less the bar moves to 0 but control falls through to return 1, so
        // neither listener sends 0. Above 100 the bar is left alone and 1 is returned.
        if (progress <= 5) {
            seekBar.setProgress(0);
        } else if (progress > 5 && progress <= 15) {
            seekBar.setProgress(10);
            return 10;
        } else if (progress > 15 && progress <= 25) {
            seekBar.setProgress(20);
            return 20;
        } else if (progress > 25 && progress <= 35) {
            seekBar.setProgress(30);
            return 30;
        } else if (progress > 35 && progress <= 45) {
            seekBar.setProgress(40);
            return 40;
        } else if (progress > 45 && progress <= 55) {
            seekBar.setProgress(50);
            return 50;
        } else if (progress > 55 && progress <= 65) {
            seekBar.setProgress(60);
            return 60;
        } else if (progress > 65 && progress <= 75) {
            seekBar.setProgress(70);
            return 70;
        } else if (progress > 75 && progress <= 85) {
            seekBar.setProgress(80);
            return 80;
        } else if (progress > 85 && progress <= 95) {
            seekBar.setProgress(90);
            return 90;
        } else if (progress > 95 && progress <= 100) {
            seekBar.setProgress(100);
            return 100;
        } else {
            return 1;
        }
        return 1;
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared so the service no longer holds this activity as its callback.
        MyApplication.getContext().getService().setmMidiSenderCallback(null);
        super.onDestroy();
    }

    @Override
    public void SendAMidi(byte[] msg) {

        byte[] buff;
        // The pending tail goes in front of the new bytes, so a frame split across two calls is
        // read whole.
        if (buffBytes != null) {
            buff = new byte[buffBytes.length + msg.length];
            System.arraycopy(buffBytes, 0, buff, 0, buffBytes.length);
            System.arraycopy(msg, 0, buff, buffBytes.length, msg.length);
        } else {
            buff = msg;
        }

        int i = 0;
        // The scan steps over a whole 8-byte frame after a header, else one byte, so a stray or
        // lost byte does not hide the frames after it.
        for (; i + 8 <= buff.length; ) {
            // A frame starts with 0xf0 or 0xf1 and then 0x0f. Byte 2 gives its kind. Kinds other
            // than 1, 6 and 2 still use up 8 bytes but change nothing.
            if ((buff[i] == (byte) 0xf0 || buff[i] == (byte) 0xf1) && buff[i + 1] == 0x0f) {

                byte[] finalBuff = buff;
                final int finalI = i;
                // Views may only be touched on the UI thread. i is copied to finalI because the
                // lambda needs an effectively final value.
                runOnUiThread(() -> {
                    // Kind 1 gives on/off states in bytes 3 to 6 (1 means on). The level is
                    // requested only for zones reported on.
                    if (finalBuff[finalI + 2] == 1) {
                        cbAbove.setChecked(finalBuff[finalI + 3] == 1);
                        if (cbAbove.isChecked()) pianoUtilSet.getLight2();
                        cbDown.setChecked(finalBuff[finalI + 4] == 1);
                        if (cbDown.isChecked())pianoUtilSet.getLightFenwei();
                        // cbLong is set before cbSaoguang because cbLong's listener clears the
                        // sweep box. Sweep is applied only when ambient mode is reported on, and a
                        // value other than 0 or 1 leaves it unchanged.
                        cbLong.setChecked(finalBuff[finalI + 5] == 1);
                        if (finalBuff[finalI + 5] == 1) {
                            if (finalBuff[finalI + 6] == 1)
                                cbSaoguang.setChecked(true);
                            if (finalBuff[finalI + 6] == 0)
                                cbSaoguang.setChecked(false);
                        }
                    } else if (finalBuff[finalI + 2] == 6) {
                        // Kinds 6 and 2 set the bars to byte 3 without snapping. A setProgress
                        // call from code does not reach onStopTrackingTouch, so nothing is sent
                        // back.
                        rglightleve.setProgress(finalBuff[finalI + 3]);
                    } else if (finalBuff[finalI + 2] == 2) {
                        rglightleve2.setProgress(finalBuff[finalI + 3]);
                    }
                });

                i += 8;
                continue;
            }
            i++;
        }
        // A tail shorter than 8 bytes is kept. Frames that end with the bytes clear the buffer.
        if (i < buff.length) {
            buffBytes = new byte[buff.length - i];
            System.arraycopy(buff, i, buffBytes, 0, buff.length - i);
        } else {
            buffBytes = null;
        }
    }

    @Override
    public void OnMainEvent(String mainEvent) {
        super.OnMainEvent(mainEvent);
        if ("CONNECTED_CHANGE" == mainEvent) {
            // A connection change closes the screen only when isConnetWifi and isConnetBle are
            // both false.
            if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle)
                finish();
        }
    }

}
