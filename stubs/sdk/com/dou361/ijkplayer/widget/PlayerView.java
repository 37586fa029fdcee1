// Stand-in for the pieces of the dou361 ijkplayer library (com.dou361.ijkplayer) that the app and
// the in-tree com.dou361.ijkplayer files call; no registry serves it.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

/**
 * A video player laid over the given root view: it plays the video set up in an IjkVideoView,
 * showing the thumbnail until then; leaving it asks the host through its back listener.
 */
public class PlayerView {
    private final Activity activity;
    private final ViewGroup root;
    private final IjkVideoView videoView;
    private final ImageView thumbnail;
    private String title;
    private int processDurationOrientation;
    private int scaleType;
    private boolean forbidTouch;
    private boolean hideSteam;
    private boolean hideMenu;
    private boolean onlyFullScreen;
    private boolean chargeTie;
    private int maxPlaySeconds;
    private boolean pianoSettings;
    private String videoPath;
    private String midiPath;
    private OnPlayerBackListener backListener;

    public PlayerView(Activity activity, View rootView) {
        this.activity = activity;
        this.root = rootView instanceof ViewGroup ? (ViewGroup) rootView : (ViewGroup) activity.getWindow().getDecorView();
        videoView = new IjkVideoView(activity);
        thumbnail = new ImageView(activity);
        root.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(thumbnail, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PlayerView setTitle(String title) {
        this.title = title;
        return this;
    }

    /** 0 portrait, 1 landscape: where the progress and duration show. */
    public PlayerView setProcessDurationOrientation(int orientation) {
        processDurationOrientation = orientation;
        return this;
    }

    public PlayerView toggleProcessDurationOrientation() {
        return setProcessDurationOrientation(processDurationOrientation == 0 ? 1 : 0);
    }

    /** 1 when the screen is landscape, else 0. */
    public int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    public PlayerView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        forbidTouch = forbid;
        return this;
    }

    public PlayerView hideSteam(boolean hide) {
        hideSteam = hide;
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        hideMenu = hide;
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        if (listener != null) listener.onShowThumbnail(thumbnail);
        return this;
    }

    public PlayerView setup(String videoPath, String midiPath, String option) {
        this.videoPath = videoPath;
        this.midiPath = midiPath;
        return this;
    }

    public PlayerView setOnlyFullScreen(boolean only) {
        onlyFullScreen = only;
        return this;
    }

    public PlayerView setPlayerBackListener(OnPlayerBackListener listener) {
        backListener = listener;
        return this;
    }

    /** Whether play time is limited, and to how many seconds. */
    public PlayerView setChargeTie(boolean limited, int seconds) {
        chargeTie = limited;
        maxPlaySeconds = seconds;
        return this;
    }

    public PlayerView SetPianoVSettings(boolean enabled) {
        pianoSettings = enabled;
        return this;
    }

    /** Starts the video set up. */
    public PlayerView Prepared() {
        if (videoPath != null) {
            thumbnail.setVisibility(View.GONE);
            videoView.setVideoPath(videoPath);
        }
        return this;
    }

    public void stopPlay() {
        videoView.stopPlayback();
        if (backListener != null) backListener.stopPianoWork();
    }

    /** Leaves the player: the host is asked to go back. */
    public void onBackPressed() {
        stopPlay();
        if (backListener != null) backListener.onPlayerBack();
    }
}
