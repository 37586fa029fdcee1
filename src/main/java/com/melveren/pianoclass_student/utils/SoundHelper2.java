/*
 * Owns a private SoundPool with two sounds preloaded from raw resources and plays either one on
 * demand. When GlobalUtils.isAIPiano is set, both channels play at half volume, otherwise at full
 * volume; playback uses priority 0, no loop and normal rate. After release the instance cannot
 * play again.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class SoundHelper2 {
    private final SoundPool msoundPool;
    private final int soundcode1;
    private final int soundcode2;
    private int playcode;

    public SoundHelper2(Context context, int id1, int id2) {
        msoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        msoundPool.autoPause();
        msoundPool.autoResume();

        soundcode1 = msoundPool.load(context, id1, 1);
        soundcode2 = msoundPool.load(context, id2, 1);
    }

    public void play1(){
        msoundPool.play(soundcode1, GlobalUtils.isAIPiano?0.5f:1, !GlobalUtils.isAIPiano?1:0.5f, 0, 0, 1);
    }
    public void play2(){
        msoundPool.play(soundcode2, GlobalUtils.isAIPiano?0.5f:1, !GlobalUtils.isAIPiano?1:0.5f, 0, 0, 1);
    }

    public void release(){
        msoundPool.release();
    }
}
