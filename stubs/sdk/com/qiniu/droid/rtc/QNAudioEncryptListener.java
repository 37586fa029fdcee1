// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNAudioEncryptListener {
    int onEncrypt(ByteBuffer in, int length, ByteBuffer out);

    int onSetMaxEncryptSize(int length);

    int onPutExtraData(ByteBuffer extraData, int length);
}
