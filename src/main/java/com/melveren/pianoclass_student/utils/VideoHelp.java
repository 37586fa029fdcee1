/*
 * Builds and drives one PlayerView that plays a video with an optional MIDI file, and links the
 * player to the piano service of the hosting activity. Every constructor stores its arguments and
 * then calls initPlayer. initPlayer sends a config message to the network MIDI device, creates the
 * player over the activity's content view, and wires a listener. That listener finishes the
 * activity, restores the piano type, stops the piano and forwards MIDI bytes. The two longer
 * constructors first set a gain on the service when a MIDI path is given. The other methods pass
 * volume, seek, lifecycle and timing calls through to the player.
 */
package com.melveren.pianoclass_student.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.view.PlayerView;

import java.nio.ByteBuffer;
import java.util.Arrays;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class VideoHelp {
    /**
     * Set by initPlayer at the end of each constructor.
     */
    private PlayerView mVideoPlayer;
    private final String videopath;
    private final String midipath;
    private final boolean isLoop;
    private final BaseActivity mContext;
    private final int recordPianoType;
    /**
     * Only the two longer constructors set it; the first one leaves it false.
     */
    private boolean isTask;
    /**
     * Null unless the third constructor is used. It is passed to setStatusChangeListener as it is.
     */
    PlayerView.StatusChangeListener callback;

    public VideoHelp(BaseActivity context, String videopath, String midipath, int recordPianoType, boolean isLoop) {
        this.mContext = context;
        this.videopath = videopath;
        this.midipath = midipath;
        this.recordPianoType = recordPianoType;
        this.isLoop = isLoop;
        initPlayer();
    }

    /**
     * The gain is sent only when midipath is not empty. Any exception from the service is printed
     * and ignored, so the player is still built.
     */
    public VideoHelp(BaseActivity context, String videopath, String midipath, int recordPianoType, boolean isLoop, String gain, boolean isTask) {
        this.mContext = context;
        this.videopath = videopath;
        this.midipath = midipath;
        this.recordPianoType = recordPianoType;
        this.isLoop = isLoop;
        this.isTask = isTask;
        //设置离堂力度
        if (!TextUtils.isEmpty(midipath)) {
            try {
                ((MyApplication) mContext.getApplication()).getService().setLiduGain(gain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initPlayer();
    }

    public VideoHelp(BaseActivity context, String videopath, String midipath, int recordPianoType, boolean isLoop, String gain, boolean isTask, PlayerView.StatusChangeListener callback) {
        this.mContext = context;
        this.videopath = videopath;
        this.midipath = midipath;
        this.recordPianoType = recordPianoType;
        this.isLoop = isLoop;
        this.isTask = isTask;
        this.callback = callback;
        //设置离堂力度
        if (!TextUtils.isEmpty(midipath)) {
            try {
                ((MyApplication) mContext.getApplication()).getService().setLiduGain(gain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initPlayer();
    }

    private void initPlayer() {
        try {
            // Any exception, for example when the service or device is not available, is
            // swallowed, so the player is still created without a piano connection.
            mContext.application.getService().getMyNetMidiDevice().writeConfigMsg((byte) 0xF0, (byte) 0x09, (byte) 0x01);
        } catch (Exception ignored) {
        }
        // The player is attached to the activity's content frame, android.R.id.content.
        mVideoPlayer = new PlayerView(mContext, mContext.getWindow().getDecorView().findViewById(android.R.id.content)) {
            @Override
            public PlayerView toggleProcessDurationOrientation() {
                // Flips between the two values. When getScreenOrientation returns 1, the result is
                // 0; any other value gives 1.
                return setProcessDurationOrientation(getScreenOrientation() == 1 ? 0 : 1);
            }
        }.setTitle("测试")
                .setProcessDurationOrientation(0)
                .setScaleType(1)
                .forbidTouch(false).hideSteam(true)
                .setIsTask(isTask)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                    }
                })
                .setStatusChangeListener(callback)
                .setup(videopath, midipath, null)
                .setPlayerBackListener(new OnPlayerBackListener() {

                    @Override
                    public void onPlayerBack() {
                        //返回键
                        mContext.finish();
                    }

                    @Override
                    public void onPianoVolSettingcallBack(byte index) {
                        try {
                            mContext.application.getService().setPianoType(recordPianoType);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void stopPianoWork() {
                        try {
                            mContext.application.getService().getMyNetMidiDevice().writeConfigMsg((byte) 0xb0, (byte) 0x78, (byte) 0);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void sendMidiData(ByteBuffer midiData) {
                        // Logs every byte of the buffer's backing array, then sends the buffer to
                        // the MIDI device. Exceptions are swallowed.
                        Log.e("MIDI", Arrays.toString(midiData.array()));
                        try {
                            mContext.application.getService().getMyNetMidiDevice().sendByteBuffer(midiData);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public boolean istranbyline() {
                        // Always answers false to the player.
                        return false;
                    }
                })
                .setHasSwitchStream(true)
                .setChargeTie(false, 60)
                .hideMenu(true)
                .disablenovolumectrol(isLoop)
                .setXunhuanShow(isLoop)
                .Prepared()
                .SetPianoVSettings(false);
    }

    public void setvs() {
        // The left volume is 0 while a Wi-Fi or Bluetooth piano is connected, because the phone
        // software handles listening then. Otherwise it is 100.
        int leftVolume = 100;
        //连接wifi 和蓝牙的时候设置左听力度为0（手机软件听）
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            leftVolume = 0;
        } else {
            leftVolume = 100;
        }
        mVideoPlayer.setLefVol(leftVolume);
    }

    public void setdengtiaoVs() {
        // Always sets the left volume to 100, whatever the connection state.
        mVideoPlayer.setLefVol(100f);
    }

    /**
     * Applies the same percent to both channels. For example, 50 gives setVol(50, 50).
     */
    public void setVolnum(int percent) {
        mVideoPlayer.setVol(percent, percent);
    }

    public void setOnlyFullScreen(boolean fullScreen) {
        if (mVideoPlayer != null)
            mVideoPlayer.setOnlyFullScreen(fullScreen);
    }

    public void setDialog(boolean dialog) {
        if (mVideoPlayer != null)
            mVideoPlayer.setDialog(dialog);
    }

    /**
     * Returns false when there is no player, so the caller handles the back press itself.
     */
    public boolean onBackPressed() {
        if (mVideoPlayer != null)
            return mVideoPlayer.onBackPressed();
        return false;
    }

    public void stopPlay() {
        if (mVideoPlayer != null)
            mVideoPlayer.stopPlay();
    }

    public void onDestroy() {
        if (mVideoPlayer != null)
            mVideoPlayer.onDestroy();
    }

    public void setOnPlayMsgListener(PlayerView.OnPlayMsgListener onPlayMsgListener) {
        if (mVideoPlayer != null)
            mVideoPlayer.setOnPlayMsgListener(onPlayMsgListener);
    }

    /**
     * This method and the three timing getters below call the player directly, without the null
     * check used above.
     */
    public void seekToByTick(int tick) {
        mVideoPlayer.seekToByTick(tick);
    }

    public long getDuration() {
        return mVideoPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mVideoPlayer.getCurrentPosition();
    }

    /**
     * Returns the player's total played time from getCountPlayTime.
     */
    public long getPlayerTotalTime() {
        return mVideoPlayer.getCountPlayTime();
    }
}
