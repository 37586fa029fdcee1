package com.example.commonlib.view.guide;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Plays the spoken hint of a guide step: the asset "guide&lt;type&gt;_&lt;step&gt;.mp3" of the guide
 * type given at construction. A step without such an asset stays silent.
 */
public class SoundHelper4 {
    private final Context context;
    private final int type;
    private MediaPlayer player;

    public SoundHelper4(Context context, int type) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.type = type;
    }

    /** Stops the hint being played and plays the one of this step. */
    public void play(int step) {
        if (player != null) {
            player.release();
            player = null;
        }
        try (AssetFileDescriptor fd = context.getAssets().openFd("guide" + type + "_" + step + ".mp3")) {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.setOnCompletionListener(p -> {
                p.release();
                if (player == p) {
                    player = null;
                }
            });
            mp.prepareAsync();
            player = mp;
        } catch (Exception e) {
            // no spoken hint for this step
        }
    }
}
