/*
 * Loads every sound file listed in PracticeUtil.voince into a private SoundPool, keeping the same
 * integer keys, and plays one key at a time. If voince is null at construction, the map stays
 * empty and nothing can play.
 */
package com.melveren.pianoclass_student.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.example.commonlib.utils.PracticeUtil;

import java.util.HashMap;
import java.util.Map;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class SoundHelper3 {
    private final SoundPool msoundPool;
    private final Map<Integer, Integer> integerMap;

    public SoundHelper3() {
        msoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        msoundPool.autoPause();
        msoundPool.autoResume();
        integerMap = new HashMap<>();
        if (PracticeUtil.voince != null) {
            for (Integer i : PracticeUtil.voince.keySet()) {
                integerMap.put(i, msoundPool.load(PracticeUtil.voince.get(i), 1));
            }
        }
    }

    public void play(int no) {
        try {
            // autoPause pauses all active streams, so each new note cuts off the previous one.
            stop();
            // A key missing from the map yields null, and unboxing it throws; the catch prints the
            // error and nothing plays.
            msoundPool.play(integerMap.get(no), GlobalUtils.isAIPiano?0.5f:1, GlobalUtils.isAIPiano?0.5f:1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stop(){
        msoundPool.autoPause();
    }
    public void release(){
        msoundPool.release();
    }
}
