/*
 * Opens a full-screen-only video player for one work. onCreate hands off to the woven proxy, which
 * runs onCreate$original; that sets the layout, reads the "workId" extra, sets videopath to one
 * fixed URL and calls initPlayer. initPlayer builds a PlayerView over the window's decor view
 * through a chain of setters ending in Prepared, with a back listener that finishes the activity
 * and empty piano and MIDI callbacks. onStop stops playback on that same player.
 */
package com.dou361.ijkplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;

import java.nio.ByteBuffer;

public class WoksDetailsActivity extends Activity {
    private PlayerView mVideoPlayer;
    private String videopath;
    private String midipath;
    private String id;

    /**
     * This method calls super.onCreate itself because the onCreate override below never does; the
     * proxy reaches it only through here.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woks_details);

        // getStringExtra gives null when the intent carries no "workId" extra.
        id = getIntent().getStringExtra("workId");
        // videopath must be set before initPlayer, because setup reads it while the player is
        // built; midipath is never assigned in this class, so setup receives null for it.
        this.videopath = "http://video.example/2021/11/03/3ae65a85af7e4af6b767b21bc09c86fe.mp4";
        initPlayer();

    }

    // Routed through the woven proxy, which times onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WoksDetailsActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mVideoPlayer.stopPlay();
    }
    private void initPlayer() {
        // onCreate runs on the UI thread, so runOnUiThread runs this Runnable at once instead of
        // posting it, and mVideoPlayer is assigned before the calls after this block.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                mVideoPlayer = new PlayerView(WoksDetailsActivity.this, getWindow().getDecorView()) {
                    @Override
                    public PlayerView toggleProcessDurationOrientation() {
                        // Flips the process-duration orientation: 1 becomes 0, and 0 or any other
                        // value becomes 1.
                        return setProcessDurationOrientation(getScreenOrientation() == 1 ? 0 : 1);
                    }
                }
                        .setTitle("测试")
                        .setProcessDurationOrientation(0)
                        .setScaleType(1)
                        .forbidTouch(false)
                        .hideSteam(true)
                        .showThumbnail(new OnShowThumbnailListener() {
                            @Override
                            public void onShowThumbnail(ImageView ivThumbnail) {
                            }
                        })
                        .setup(videopath, midipath, null)
                        .setOnlyFullScreen(true)
                        .setPlayerBackListener(new OnPlayerBackListener() {
                            @Override
                            public void onPlayerBack() {
                                WoksDetailsActivity.this.finish();
                            }

                            @Override
                            public void onPianoVolSettingcallBack(byte vol) {

                            }

                            @Override
                            public boolean istranbyline() {
                                return false;
                            }

                            @Override
                            public void stopPianoWork() {

                            }

                            @Override
                            public void sendMidiData(ByteBuffer midiData) {

                            }
                        })
                        .setChargeTie(false, 60)
                        .hideMenu(true)
                        .Prepared();
            }
        });
        // These calls rely on the Runnable above having run at once; called off the UI thread,
        // mVideoPlayer could still be null here.
        mVideoPlayer.SetPianoVSettings(true);
        mVideoPlayer.setOnlyFullScreen(true);

    }
}
