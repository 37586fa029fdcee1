// Stand-in for ijkplayer's Java side (tv.danmaku.ijk.media.player), whose native player no registry
// serves: playback runs on Android's MediaPlayer. Only the members the app calls.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.SurfaceHolder;

/**
 * A player on Android's MediaPlayer. As ijkplayer does, it takes calls in any state (stop or
 * reset when idle, a seek before prepare) without failing, starts by itself once prepared unless
 * the player option "start-on-prepared" is 0, and keeps its speed across prepares. A source the
 * device can't open is reported to the error listener.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, ERROR, RELEASED }

    private final MediaPlayer player = new MediaPlayer();
    private State state = State.IDLE;
    private boolean startOnPrepared = true;
    private boolean looping;
    private float speed = 1f;
    private long pendingSeek = -1;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            state = State.PREPARED;
            if (pendingSeek > 0) player.seekTo((int) pendingSeek);
            pendingSeek = -1;
            if (onPrepared != null) onPrepared.onPrepared(this);
            if (startOnPrepared && state == State.PREPARED) start();
        });
        player.setOnCompletionListener(mp -> {
            state = State.COMPLETED;
            if (onCompletion != null) onCompletion.onCompletion(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            state = State.ERROR;
            return onError != null && onError.onError(this, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> onInfo != null && onInfo.onInfo(this, what, extra));
    }

    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) startOnPrepared = value != 0;
    }

    public void setOption(int category, String name, String value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) startOnPrepared = !"0".equals(value);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    public void resetListeners() {
        onPrepared = null;
        onCompletion = null;
        onError = null;
        onInfo = null;
    }

    public void setDisplay(SurfaceHolder holder) {
        if (state != State.RELEASED) player.setDisplay(holder);
    }

    public void setDataSource(String path) {
        if (state != State.IDLE) return;
        try {
            player.setDataSource(path);
            state = State.INITIALIZED;
        } catch (Exception e) {
            fail();
        }
    }

    public void prepareAsync() {
        if (state != State.INITIALIZED) return;
        state = State.PREPARING;
        try {
            player.setLooping(looping);
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        state = State.ERROR;
        if (onError != null) onError.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
    }

    public boolean isPlayable() {
        return state == State.PREPARED || state == State.STARTED || state == State.PAUSED || state == State.COMPLETED;
    }

    public void start() {
        if (!isPlayable()) {
            if (state == State.PREPARING) startOnPrepared = true;
            return;
        }
        player.start();
        state = State.STARTED;
        applySpeed();
    }

    public void pause() {
        if (state != State.STARTED) return;
        player.pause();
        state = State.PAUSED;
    }

    public void stop() {
        if (!isPlayable()) return;
        player.stop();
        state = State.INITIALIZED;
    }

    public void reset() {
        if (state == State.RELEASED) return;
        player.reset();
        state = State.IDLE;
        pendingSeek = -1;
    }

    public void release() {
        if (state == State.RELEASED) return;
        player.release();
        state = State.RELEASED;
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED && player.isPlaying();
    }

    public void seekTo(long msec) {
        if (isPlayable()) player.seekTo((int) msec);
        else if (state != State.RELEASED) pendingSeek = msec;
    }

    @Override
    public long getCurrentPosition() {
        return isPlayable() ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return isPlayable() ? player.getDuration() : 0;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (state != State.IDLE && state != State.RELEASED && state != State.ERROR) player.setLooping(looping);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    /** The speed set, or defaultValue while none is. */
    public float getSpeed(float defaultValue) {
        return speed > 0 ? speed : defaultValue;
    }

    private void applySpeed() {
        if (state != State.STARTED) return;
        try {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            // the device can't play at that speed: it keeps the one it had
        }
    }
}
