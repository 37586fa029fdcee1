// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoavkit2;

import android.view.View;

/** An external capture device: the SDK starts it and takes the frames it hands to its Client. */
public abstract class ZegoVideoCaptureDevice {
    /** What a device hands captured frames to. */
    public interface Client {
        void destroy();

        void onByteBufferFrameCaptured(byte[] data, int size, VideoCaptureFormat format, long referenceTime, int referenceTimeScale);
    }

    public static class VideoCaptureFormat {
        public int width;
        public int height;
        public int[] strides = new int[4];
        public int rotation;
        public int pixel_format;
    }

    protected abstract void allocateAndStart(Client client);

    protected abstract void stopAndDeAllocate();

    protected abstract int supportBufferType();

    protected abstract int setView(View view);

    protected abstract int setViewMode(int mode);

    protected abstract int setViewRotation(int rotation);

    protected abstract int setCaptureRotation(int rotation);

    protected abstract int startCapture();

    protected abstract int stopCapture();

    protected abstract int setFrameRate(int fps);

    protected abstract int setResolution(int width, int height);

    protected abstract int setPowerlineFreq(int freq);

    protected abstract int enableTorch(boolean enable);

    protected abstract int setFrontCam(int front);

    protected abstract int takeSnapshot();

    protected abstract int startPreview();

    protected abstract int stopPreview();
}
