/*
 * Plays a score's MIDI file through the application's service and lets the user transpose it from
 * a popup. play() resets the key offset and starts playback with no transposition, while play2()
 * restarts the same file with the offset chosen in the popup. Tempo changes are read from and
 * written to the static PlaySucaiHelp.changeSudu, so every holder of that field sees the same
 * value. Each arrow press in the popup stops playback and posts message 1006 to the supplied
 * handler after one second, and a newer press replaces any pending one.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class PlayMidiHelp implements View.OnClickListener {
    private final Context mContext;
    private CheckBox tvYidiao;
    private PopUtils popUtils;
    /**
     * initYiDiaoId is the index of the score's own key in yiDiao, and yiDiaoId is the currently
     * chosen key; their difference is the semitone shift that play2() sends to the service.
     */
    private int initYiDiaoId = 0, yiDiaoId = 0;
    private final Handler mHandler;
    private final MyApplication application;
    private int suducode;

    /**
     * Writes the static tempo shared with PlaySucaiHelp, so the value affects later play2() calls
     * as well as other users of that field.
     */
    public void setChangeSudu(int sudu) {
        PlaySucaiHelp.changeSudu = sudu;
    }

    public int getChangeSudu() {
        return PlaySucaiHelp.changeSudu;
    }

    /**
     * Twelve key names, one per semitone; a score's mode must match one of these strings exactly
     * to set the starting key.
     */
    private final String[] yiDiao = new String[]{"C", "bD/#C", "D", "bE/#D", "E", "F", "bG/#F", "G", "bA/#G", "A", "bB/#A", "B"};

    public PlayMidiHelp(Context mContext, View view, Handler mHandler, MyApplication application) {
        this.mContext = mContext;
        tvYidiao = view.findViewById(R.id.tv_yidiao);
        this.mHandler = mHandler;
        this.application = application;
        if (tvYidiao != null) {
            tvYidiao.setOnClickListener(this);
        }
    }

    /**
     * This constructor does not look up the transpose checkbox, so tvYidiao stays null, no click
     * listener is attached and the popup cannot be opened through onClick.
     */
    public PlayMidiHelp(BaseActivity mContext, View view, Handler mHandler, MyApplication application, boolean isOpencourse) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.application = application;
    }

    /**
     * 显示移调弹窗
     *
     * @param v
     */
    private void showYidiao(View v) {
        popUtils = new PopUtils(mContext, R.layout.layout_yidiao);
        popUtils.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
            }
        });
        TextView tv_zhongjian = (TextView) popUtils.getView(R.id.tv_center);

        // yiDiaoId stays within initYiDiaoId ± 11, which gives -11..22, so shifting by 12 always
        // lands on a valid index; for example an offset of 12 shows "C".
        if (yiDiaoId < 0) {
            tv_zhongjian.setText(yiDiao[yiDiaoId + 12]);
        } else if (yiDiaoId > 11) {
            tv_zhongjian.setText(yiDiao[yiDiaoId - 12]);
        } else {
            tv_zhongjian.setText(yiDiao[yiDiaoId]);
        }

        // Left lowers and right raises the key by one semitone, and each direction stops at 11
        // steps from the score's key. For example, starting at 10 ("bB/#A"), two right presses
        // give 12 and the label shows "C".
        View.OnClickListener onClickListener = v1 -> {
            switch (v1.getId()) {
                case R.id.tv_left: //最大阈值为-11
                    if (yiDiaoId == initYiDiaoId - 11)
                        return;
                    yiDiaoId--;
                    break;
                case R.id.tv_right://最大阈值为11
                    if (yiDiaoId == initYiDiaoId + 11)
                        return;
                    yiDiaoId++;
                    break;
            }
            if (yiDiaoId < 0) {
                tv_zhongjian.setText(yiDiao[yiDiaoId + 12]);
            } else if (yiDiaoId > 11) {
                tv_zhongjian.setText(yiDiao[yiDiaoId - 12]);
            } else {
                tv_zhongjian.setText(yiDiao[yiDiaoId]);
            }
            // Playback stops at once, and message 1006 is re-posted on every press, so only the
            // last press within a second is handled.
            stop();
            mHandler.removeMessages(1006);
            mHandler.sendEmptyMessageDelayed(1006, 1000);
        };
        popUtils.getView(R.id.tv_left).setOnClickListener(onClickListener);
        popUtils.getView(R.id.tv_right).setOnClickListener(onClickListener);


        // Closing the popup, including a tap on its background, unchecks the transpose checkbox.
        popUtils.setOnDismissListener(() -> {
            if (tvYidiao != null) {
                tvYidiao.setChecked(false);
            }
        });
        int xOff = -mContext.getResources().getDimensionPixelOffset(R.dimen.size62);
        int yoff = -mContext.getResources().getDimensionPixelOffset(R.dimen.size110);
        popUtils.showAsDropDown(v, xOff, yoff);
    }

    /**
     * 开始音乐
     * changeSudu 更改后的速度
     */
    public void play(MusicMp3ListBean bean, int changeSudu) {
        // Files of type "2" are not played when the AI-piano-with-required-audio-BLE flag or the
        // isA1DengTiao flag is set.
        if ("2".equals(bean.getFileType()) && ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) || GlobalUtils.isA1DengTiao)) {
            return;
        }
        initYiDiaoId = 0;
        yiDiaoId = 0;
        PlaySucaiHelp.changeSudu = changeSudu;
        // The starting key comes from the bean's mode; if no name matches, both indices stay 0
        // ("C").
        for (int i = 0; i < yiDiao.length; i++) {
            if (yiDiao[i].equals(bean.getMode())) {
                initYiDiaoId = i;
                yiDiaoId = i;
                break;
            }
        }
        int beatNumerator = 4;
        int tones = 4;
        // A beat such as "6/8" gives numerator 6 and note value 8; a missing or malformed beat
        // keeps 4/4.
        try {
            String[] split = bean.getBeat().split("/");
            beatNumerator = Integer.parseInt(split[0]);
            tones = Integer.parseInt(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A speed of 0 is treated as 90. A changed tempo below 20, including -1, plays at the
        // original rate, and otherwise for example 120/90 gives a rate of about 1.33.
        int sudu1 = bean.getSpeed() == 0 ? 90 : bean.getSpeed();
        suducode = sudu1;
        //速度小于20时按原速播放
        float suduRate = changeSudu < 20 ? 1 : (float) (changeSudu) / sudu1;
        application.getService().setPianoType(bean.getRecordPianoType());
        // Blocks the calling thread for 20 ms after setting the piano type and before the gain and
        // hand are sent.
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if(!GlobalUtils.isSettingLidu){
            application.getService().setLiduGain(bean.getPianoVolumeGain());
        }
        try {
            // Hand values 0 and 1 pass through, and any other value becomes 2.
            int hand = 1;
            if (bean.getHand() == 0) {
                hand = 0;
            } else if (bean.getHand() == 1) {
                hand = 1;
            } else {
                hand = 2;
            }
            application.getService().setHand(hand);
            // Bar length in ms is computed with integer division. At 90 in 3/4 it is 60000/90 =
            // 666, times 3 = 1998. At 90 in 6/8 it is 60000/180 = 333, times 6 = 1998.
            application.getService().playMidiRestart(bean.getFilePath(), 60 * 1000 / (sudu1 * tones / 4) * beatNumerator, suduRate, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play2(MusicMp3ListBean bean) {
        if ("2".equals(bean.getFileType()) && ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) || GlobalUtils.isA1DengTiao)) {
            return;
        }
        int sudu1 = bean.getSpeed();
        suducode = sudu1;
        float suduRate = PlaySucaiHelp.changeSudu < 20 ? 1 : (float) (PlaySucaiHelp.changeSudu) / (sudu1 == 0 ? 90 : sudu1);
        int beatNumerator = 4;
        int tones = 4;
        try {
            String[] split = bean.getBeat().split("/");
            tones = Integer.parseInt(split[1]);
            beatNumerator = Integer.parseInt(split[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean != null) {
            application.getService().setPianoType(bean.getRecordPianoType());
            // A zero speed is written back to the bean as 90 before the bar length is computed.
            // suduRate above already used 90 in place of a zero speed.
            if (bean.getSpeed() == 0) {
                bean.setSpeed(90);
            }
            int hand = 0;
            if (bean.getHand() == 0) {
                hand = 0;
            } else if (bean.getHand() == 1) {
                hand = 1;
            } else {
                hand = 2;
            }
            // Unlike play(), the service is asked to shift the key by yiDiaoId - initYiDiaoId
            // semitones, and the hand is set only after the restart.
            application.getService().playMidiRestart(bean.getFilePath(), 60 * 1000 / (bean.getSpeed() * tones / 4) * beatNumerator, suduRate, yiDiaoId - initYiDiaoId);
            application.getService().setHand(hand);
        }
    }


    /**
     * 停止音乐
     */
    public void stop() {
        application.getService().playMidiStop();
    }

    public void resume() {
        application.getService().playMidiResurm();
    }

    public void pause() {
        application.getService().playMidiPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yidiao:
                UmengUtils.toClick(mContext, "分手助弹或智能伴奏", "移调");
                showYidiao(v);
                break;
        }
        // Any click, including one on the transpose checkbox, posts the "hidepopviewtmp" string
        // event.
        EventBus.getDefault().post("hidepopviewtmp");
    }

    public void hideYidiao() {
        if (popUtils != null && popUtils.isShowing()) {
            popUtils.dismiss();
        }
    }
}
