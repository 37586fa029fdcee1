// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoavkit2;

/** Registers an external capture factory for a publish channel. */
public class ZegoExternalVideoCapture {
    static final ZegoVideoCaptureFactory[] FACTORIES = new ZegoVideoCaptureFactory[2];

    public static void setVideoCaptureFactory(ZegoVideoCaptureFactory factory, int channelIndex) {
        FACTORIES[channelIndex] = factory;
    }
}
