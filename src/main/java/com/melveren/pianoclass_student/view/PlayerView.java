package com.melveren.pianoclass_student.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.midi.MidiPlayer;

import java.io.File;
import java.nio.ByteBuffer;

import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;

/**
 * The app's video player (after dou361's PlayerView): it plays a demo video in the player box of
 * the host's layout (app_video_box, or the given root) and, when the video has a MIDI recording,
 * plays that MIDI on the piano in step with it through the back listener's sendMidiData. The left
 * channel of the video is the piano's recorded sound: setLefVol turns it down while the piano
 * itself plays. Progress, start, pause, stop and end go to the OnPlayMsgListener.
 */
public class PlayerView {

    /** Playback events for the host. */
    public interface OnPlayMsgListener {
        void onProgress(int position);

        void playOver();

        void playStart();

        void playPause();

        void playStop();
    }

    /** Changes of the player's state (playing, paused, completed…). */
    public interface StatusChangeListener {
        void onStatusChange(int status);
    }

    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_ERROR = -1;

    private static final String TAG = "PlayerView";

    private final Activity mActivity;
    private final ViewGroup mBox;
    private final SurfaceView mSurface;
    private final ImageView mThumbnail;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private MidiPlayer mMidiPlayer;
    private Sequence mSequence;
    private String mVideoPath;
    private String mMidiPath;
    private String mTitle;
    private int mProcessDurationOrientation;
    private int mScaleType;
    private boolean mForbidTouch;
    private boolean mHideSteam;
    private boolean mHideMenu;
    private boolean mIsTask;
    private boolean mHasSwitchStream;
    private boolean mChargeTie;
    private int mMaxPlaySeconds;
    private boolean mNoVolumeControl;
    private boolean mLoop;
    private boolean mPianoSettings;
    private boolean mOnlyFullScreen;
    private boolean mDialog;
    private boolean mPrepared;
    private float mLeftVol = 1f;
    private float mRightVol = 1f;
    private long mPlayStartedAt;
    private long mCountPlayTime;
    private OnPlayerBackListener mBackListener;
    private OnPlayMsgListener mPlayMsgListener;
    private StatusChangeListener mStatusChangeListener;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mPlayMsgListener != null) {
                    mPlayMsgListener.onProgress(mPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public PlayerView(Activity activity, View rootView) {
        mActivity = activity;
        View box = rootView == null ? null : rootView.findViewById(R.id.app_video_box);
        if (box instanceof ViewGroup) {
            mBox = (ViewGroup) box;
        } else if (rootView instanceof ViewGroup) {
            mBox = (ViewGroup) rootView;
        } else {
            mBox = (ViewGroup) activity.getWindow().getDecorView();
        }
        View thumb = mBox.findViewById(R.id.iv_trumb);
        mThumbnail = thumb instanceof ImageView ? (ImageView) thumb : new ImageView(activity);
        mSurface = new SurfaceView(activity);
        mBox.addView(mSurface, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setDisplay(null);
                }
            }
        });
    }

    public PlayerView setTitle(String title) {
        mTitle = title;
        return this;
    }

    /** 0 portrait, 1 landscape: where the progress and duration show. */
    public PlayerView setProcessDurationOrientation(int orientation) {
        mProcessDurationOrientation = orientation;
        return this;
    }

    public PlayerView toggleProcessDurationOrientation() {
        return setProcessDurationOrientation(mProcessDurationOrientation == 0 ? 1 : 0);
    }

    /** 1 when the screen is landscape, else 0. */
    public int getScreenOrientation() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    public PlayerView setScaleType(int scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        mForbidTouch = forbid;
        return this;
    }

    public PlayerView hideSteam(boolean hide) {
        mHideSteam = hide;
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        mHideMenu = hide;
        return this;
    }

    public PlayerView setIsTask(boolean isTask) {
        mIsTask = isTask;
        return this;
    }

    public PlayerView setHasSwitchStream(boolean has) {
        mHasSwitchStream = has;
        return this;
    }

    /** Limits free playing to the given seconds when limited. */
    public PlayerView setChargeTie(boolean limited, int seconds) {
        mChargeTie = limited;
        mMaxPlaySeconds = seconds;
        return this;
    }

    /** Whether the volume gestures are off. */
    public PlayerView disablenovolumectrol(boolean disable) {
        mNoVolumeControl = disable;
        return this;
    }

    /** Whether the video plays in a loop (and shows as such). */
    public PlayerView setXunhuanShow(boolean loop) {
        mLoop = loop;
        if (mPlayer != null) {
            mPlayer.setLooping(loop);
        }
        return this;
    }

    public PlayerView SetPianoVSettings(boolean enabled) {
        mPianoSettings = enabled;
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        if (listener != null) {
            listener.onShowThumbnail(mThumbnail);
        }
        return this;
    }

    public PlayerView setStatusChangeListener(StatusChangeListener listener) {
        mStatusChangeListener = listener;
        return this;
    }

    public PlayerView setPlayerBackListener(OnPlayerBackListener listener) {
        mBackListener = listener;
        return this;
    }

    public void setOnPlayMsgListener(OnPlayMsgListener listener) {
        mPlayMsgListener = listener;
    }

    /** The video, and the MIDI recorded with it (or null). */
    public PlayerView setup(String videoPath, String midiPath, String option) {
        mVideoPath = videoPath;
        mMidiPath = midiPath;
        return this;
    }

    /** Opens the video (and the MIDI) and starts playing once ready. */
    public PlayerView Prepared() {
        release();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mVideoPath);
        } catch (Exception e) {
            Log.e(TAG, "video " + mVideoPath, e);
            status(STATUS_ERROR);
            return this;
        }
        mPlayer.setLooping(mLoop);
        mPlayer.setVolume(mLeftVol, mRightVol);
        if (mSurface.getHolder().getSurface() != null && mSurface.getHolder().getSurface().isValid()) {
            mPlayer.setDisplay(mSurface.getHolder());
        }
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            start();
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (!mLoop) {
                countPlayTime();
                stopMidi();
                status(STATUS_COMPLETED);
                if (mPlayMsgListener != null) {
                    mPlayMsgListener.playOver();
                }
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            status(STATUS_ERROR);
            return true;
        });
        openMidi();
        mPlayer.prepareAsync();
        return this;
    }

    private void openMidi() {
        if (mMidiPath == null || mMidiPath.isEmpty() || !new File(mMidiPath).exists()) {
            return;
        }
        try {
            mSequence = new StandardMidiFileReader().getSequence(new File(mMidiPath));
            mMidiPlayer = new MidiPlayer();
            mMidiPlayer.setplayCallback(new com.melveren.pianoclass_student.midi.OnPlayerBackListener() {
                @Override
                public void onPlayStart(int startTime) {
                }

                @Override
                public void onPlayFinished() {
                }

                @Override
                public void sendMidiData(ByteBuffer sendBuf) {
                    if (mBackListener != null) {
                        mBackListener.sendMidiData(sendBuf);
                    }
                }

                @Override
                public void onPorcessCallBack(int curPosition) {
                }

                @Override
                public void stopPianoWork() {
                    if (mBackListener != null) {
                        mBackListener.stopPianoWork();
                    }
                }

                @Override
                public void onPorcessxjCallBack(int mtick, int mtime) {
                }
            });
            mMidiPlayer.jiepaiTime = 2000;
            mMidiPlayer.setDataSource(mMidiPath);
        } catch (Exception e) {
            Log.e(TAG, "midi " + mMidiPath, e);
            mMidiPlayer = null;
        }
    }

    private void start() {
        if (mPlayer == null || !mPrepared) {
            return;
        }
        mPlayer.start();
        if (mMidiPlayer != null) {
            if (mMidiPlayer.isPause) {
                mMidiPlayer.resume();
            } else {
                mMidiPlayer.start();
            }
        }
        mPlayStartedAt = System.currentTimeMillis();
        status(STATUS_PLAYING);
        if (mPlayMsgListener != null) {
            mPlayMsgListener.playStart();
        }
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    /** Pauses the video and the MIDI. */
    public void pausePlay() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            countPlayTime();
            if (mMidiPlayer != null) {
                mMidiPlayer.pause();
            }
            status(STATUS_PAUSE);
            if (mPlayMsgListener != null) {
                mPlayMsgListener.playPause();
            }
        }
    }

    /** Stops the video and the MIDI. */
    public void stopPlay() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                countPlayTime();
            }
            if (mPrepared) {
                mPlayer.stop();
            } else {
                mPlayer.reset();
            }
        }
        stopMidi();
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayMsgListener != null) {
            mPlayMsgListener.playStop();
        }
    }

    private void stopMidi() {
        if (mMidiPlayer != null) {
            mMidiPlayer.stop();
        }
    }

    /** Moves the video and the MIDI to the given MIDI tick. */
    public void seekToByTick(int tick) {
        if (mPlayer == null) {
            return;
        }
        long ms = 0;
        if (mSequence != null && mSequence.getTickLength() > 0) {
            ms = tick * (mSequence.getMicrosecondLength() / 1000) / mSequence.getTickLength();
        }
        mPlayer.seekTo((int) ms);
        if (mMidiPlayer != null) {
            MidiPlayer.setClickMidiTick(tick);
            mMidiPlayer.seekToPosition(tick);
        }
    }

    /** Volume of the left channel (the piano's recorded sound), 0-100. */
    public void setLefVol(float percent) {
        mLeftVol = percent / 100f;
        if (mPlayer != null) {
            mPlayer.setVolume(mLeftVol, mRightVol);
        }
    }

    /** Volumes of both channels, 0-100. */
    public void setVol(int left, int right) {
        mLeftVol = left / 100f;
        mRightVol = right / 100f;
        if (mPlayer != null) {
            mPlayer.setVolume(mLeftVol, mRightVol);
        }
    }

    public void setOnlyFullScreen(boolean only) {
        mOnlyFullScreen = only;
    }

    /** The player shows inside a dialog-style activity. */
    public void setDialog(boolean dialog) {
        mDialog = dialog;
    }

    /** Back from the player: it asks the host to leave, and reports it took the key. */
    public boolean onBackPressed() {
        if (mBackListener != null) {
            mBackListener.onPlayerBack();
            return true;
        }
        return false;
    }

    public long getDuration() {
        return mPlayer == null || !mPrepared ? 0 : mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer == null || !mPrepared ? 0 : mPlayer.getCurrentPosition();
    }

    /** How long the video has played in all, in ms. */
    public long getCountPlayTime() {
        long running = mPlayer != null && mPlayer.isPlaying() ? System.currentTimeMillis() - mPlayStartedAt : 0;
        return mCountPlayTime + running;
    }

    private void countPlayTime() {
        if (mPlayStartedAt > 0) {
            mCountPlayTime += System.currentTimeMillis() - mPlayStartedAt;
            mPlayStartedAt = 0;
        }
    }

    private void status(int status) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onStatusChange(status);
        }
    }

    private void release() {
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mMidiPlayer != null) {
            mMidiPlayer.close();
            mMidiPlayer = null;
        }
        mPrepared = false;
    }

    public void onDestroy() {
        stopPlay();
        release();
        mBox.removeView(mSurface);
    }
}
