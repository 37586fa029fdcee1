/*
 * Callbacks a player uses to report start, progress, finish and outgoing MIDI bytes, and to ask
 * the piano to stop.
 */
package com.melveren.pianoclass_student.midi;

import java.nio.ByteBuffer;

public interface OnPlayerBackListener {

    void onPlayStart(int startTime);

    void onPlayFinished();
    //传递midi数据的回调
    void sendMidiData(ByteBuffer SendBuf);
    //播放器进度回调
    void onPorcessCallBack(int curPosition);
    //停止钢琴工作的回调
    void stopPianoWork();

    /**
     * 手机播放器相关的回调
     * @param mtick
     * @param mtime
     */
    void onPorcessxjCallBack(final int mtick, final int mtime);
}
