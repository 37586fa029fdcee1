// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNAudioFrameListener {
    void onAudioFrameAvailable(ByteBuffer buffer, int size, int sampleRate, int channels, int bitsPerSample);
}
