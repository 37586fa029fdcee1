// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: this helper drives an app's external capture device.
package com.zego.zegoavkit2;

import android.view.View;

/** One channel's external capture device, started while the channel previews or publishes. */
public final class ZegoCaptureSession implements ZegoVideoCaptureDevice.Client {
    private final ZegoVideoCaptureFactory factory;
    private final ZegoVideoCaptureDevice device;
    private long frames;

    private ZegoCaptureSession(ZegoVideoCaptureFactory factory, int channelIndex) {
        this.factory = factory;
        device = factory.create("channel-" + channelIndex);
        if (device != null) {
            device.allocateAndStart(this);
            device.startCapture();
        }
    }

    /** Starts the device of the factory registered for the channel; null when there is none. */
    public static ZegoCaptureSession start(int channelIndex) {
        ZegoVideoCaptureFactory f = channelIndex < ZegoExternalVideoCapture.FACTORIES.length
                ? ZegoExternalVideoCapture.FACTORIES[channelIndex] : null;
        return f == null ? null : new ZegoCaptureSession(f, channelIndex);
    }

    public void setView(View view) {
        if (device != null) device.setView(view);
    }

    public void stop() {
        if (device != null) {
            device.stopCapture();
            device.stopAndDeAllocate();
        }
        factory.destroy(device);
    }

    public long frameCount() {
        return frames;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onByteBufferFrameCaptured(byte[] data, int size, ZegoVideoCaptureDevice.VideoCaptureFormat format, long referenceTime, int referenceTimeScale) {
        frames++;
    }
}
