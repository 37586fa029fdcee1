// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoavkit2.mediaside;

import java.nio.ByteBuffer;

/** Side data sent along the published stream; the stand-in keeps the last packet. */
public class ZegoMediaSideInfo {
    byte[] last;

    public void sendMediaSideInfo(ByteBuffer data, int length, boolean packet, int channelIndex) {
        byte[] copy = new byte[length];
        data.duplicate().get(copy, 0, length);
        last = copy;
    }
}
