// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform), which needs native
// libraries and a licence and no registry serves: only the members the app calls.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

/**
 * The face engine. Its licence check stays in force: initialize asks for the licence, and this
 * build holds no key the licence service accepts, so initialisation always fails, as the service
 * refuses it. The unlicensed engine finds no face: a detection or liveness run then ends
 * only when the configured detection time runs out, reported as DetectRemindCodeTimeout.
 */
public class FaceSDKManager {
    /** The licence was refused. */
    public static final int LICENSE_REFUSED = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();
    private Context context;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    public void initialize(Context context, String licenseID, String licenseFileName, com.baidu.idl.face.platform.listener.IInitCallback callback) {
        this.context = context.getApplicationContext();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.initFailure(LICENSE_REFUSED, "licence refused: " + licenseID + " (" + licenseFileName + ")"));
        }
    }

    public IDetectStrategy getDetectStrategyModule() {
        return new Detect();
    }

    public ILivenessStrategy getLivenessStrategyModule(ILivenessViewCallback viewCallback) {
        return new Liveness();
    }

    /** The app's text for the state (FaceEnvironment), or the state's name. */
    private String tip(FaceStatusNewEnum status) {
        int id = FaceEnvironment.getTipsId(status);
        return id != 0 && context != null ? context.getString(id) : status.name();
    }

    /** Counts time from the first frame; past the configured limit the run has timed out. */
    private abstract class Run {
        long started = -1;
        boolean done;

        boolean timedOut() {
            if (done) return false;
            long now = SystemClock.uptimeMillis();
            if (started < 0) started = now;
            if (now - started < faceConfig.timeDetectModule) return false;
            done = true;
            return true;
        }

        public void reset() {
            started = -1;
            done = false;
        }

        public void setPreviewDegree(int degree) {
        }
    }

    private final class Detect extends Run implements IDetectStrategy {
        IDetectStrategyCallback callback;

        @Override
        public void setDetectStrategySoundEnable(boolean enable) {
        }

        @Override
        public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void detectStrategy(byte[] imageData) {
            if (timedOut() && callback != null) {
                callback.onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, tip(FaceStatusNewEnum.DetectRemindCodeTimeout), null, null);
            }
        }
    }

    private final class Liveness extends Run implements ILivenessStrategy {
        ILivenessStrategyCallback callback;

        @Override
        public void setLivenessStrategySoundEnable(boolean enable) {
        }

        @Override
        public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void livenessStrategy(byte[] imageData) {
            if (timedOut() && callback != null) {
                callback.onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, tip(FaceStatusNewEnum.DetectRemindCodeTimeout), null, null, 0);
            }
        }
    }
}
