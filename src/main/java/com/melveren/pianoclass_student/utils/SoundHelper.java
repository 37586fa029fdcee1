/*
 * Plays one short sound, given by a file path or a raw resource id, on a static SoundPool shared
 * by every instance. play() starts a new SoundHelper thread with isneedplay set. That thread
 * creates the pool under the class lock if needed, loads the sound and plays it once loading
 * completes. The public constructors leave isneedplay false, so running such an instance as a
 * thread only creates the pool when none exists.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.qiniu.android.utils.StringUtils;

public class SoundHelper extends Thread{
    private String path;
    public static SoundPool msoundPool;
    private final Context mContext;
    private int soundcode;
    private int mSourceId;
    private boolean isneedplay;

    public SoundHelper(Context context, String path) {
        this.mContext = context;
        this.path = path;
    }

    private SoundHelper(Context context, String path,boolean isplay) {
        this.mContext = context;
        this.path = path;
        this.isneedplay = isplay;
    }
    public SoundHelper(Context context, int id) {
        this.mContext = context;
        this.mSourceId = id;
        isneedplay=false;
    }
    private SoundHelper(Context context, int id,boolean isplay) {
        this.mContext = context;
        this.mSourceId = id;
        this.isneedplay=isplay;
    }

    @Override
    public void run() {
        // A class-level lock, so two helper threads starting at once cannot both create the shared
        // pool.
        synchronized (SoundHelper.class) {
        if(msoundPool==null)
        initSoundPool();
        }
        if(isneedplay){
        if (StringUtils.isNullOrEmpty(path)){
            soundcode = msoundPool.load(mContext, mSourceId, 1);}
        else
            soundcode = msoundPool.load(path, 1);
        // The listener is set on the shared pool, so a later load by another helper replaces it.
        // The listener in place at completion plays the soundcode of the helper that set it.
        msoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            msoundPool.play(soundcode, 50, 50, 1, 0, 1);
            }
    });}
    }

    public  void initSoundPool(){
        msoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        msoundPool.autoPause();
        msoundPool.autoResume();
        // A non-empty path wins over the resource id, the same rule run() uses.
        if (StringUtils.isNullOrEmpty(path)){
            soundcode = msoundPool.load(mContext, mSourceId, 1);}
        else
            soundcode = msoundPool.load(path, 1);
    }
    public void play(){
        try {
            // The path is checked first. With no path and an id of 0, nothing plays and only a log
            // line is written.
            if (!StringUtils.isNullOrEmpty(path)) {
                new SoundHelper(mContext, path,true).start();
            } else if (mSourceId != 0) {
                new SoundHelper(mContext, mSourceId,true).start();
            } else {
                Log.d("SoundHelper", "加载语音包失败");
            }
        }catch (Exception e)
        {
            Log.e("soundHelper","语音播放失败："+e.getMessage());
        }
    }

}
