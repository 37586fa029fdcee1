/*
 * Keeps one shared instance that owns a background "Fluid" HandlerThread and a FluidsynthNative
 * object, and loads a SoundFont into that object off the caller's thread. initFluid saves the
 * context and, on its first call, creates the thread, MyHander and native object. It then posts
 * message 1 whenever the index stored under "fluidIndex" differs from currentindex. The handler
 * drops any loaded font and runs initFluidFont, which sets isFontPathSuccess; release posts
 * message 2 to drop the font and reset that state. isFontPathSuccess is written on the handler
 * thread and read by isLoadSuccess and release from whatever thread calls them.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.example.commonlib.utils.BleUtils;
import com.almevel.fluidsynth.FluidsynthNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;

public class FluidUtil{

    private static FluidUtil util;
    Context context;
    MyHander myHander;
    /**
     * currentindex selects from this array, so it must be 0 or 1 when initFluidFont runs; -1 is
     * mapped to 0 there.
     */
    String[] files = new String[]{
            "null.sf2",
            "carodSoundSource.sf2",
    };
    HandlerThread thread;

    class MyHander extends Handler {
        public MyHander(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // This runs on the "Fluid" looper, so every destroy and setFontPath call below is
            // serialized on that one thread.
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Message 1 carries the new index in arg1. The old font is destroyed only after a
                // successful load, so destory is never called on a synth that has no font.
                case 1:
                    if (isFontPathSuccess) {
                        fluid.destory();
                    }
                    Log.e("jumper", "dispatchMessage: initFluid");
                    currentindex = msg.arg1;
                    initFluidFont();
                    break;
                case 2:
                    if (isFontPathSuccess) {
                        fluid.destory();
                    }
                    // Resetting to -1 means the next initFluid sees a different index and posts a
                    // reload, whatever value is stored.
                    currentindex=-1;

                    isFontPathSuccess=false;
                    break;
            }
        }
    }

    /**
     * Index 1 resolves to the string from FileUtils.getFile(context, "voince") with
     * "carodSoundSource.sf2" appended directly. If that file is missing, the bundled asset is used
     * instead, whatever the index.
     */
    private void initFluidFont() {
        if (currentindex == -1) {
            currentindex = 0;
        }
        File files1 = new File(FileUtils.getFile(context, "voince") + files[currentindex]);
        String path;
        if (files1.exists()) {
            path = files1.getAbsolutePath();
        } else {
            path = copyAssetToTmpFile(context);
        }
        // An empty path means the asset copy failed; the flag stays false, so release and a later
        // message 1 skip destory.
        if (path.isEmpty()) {
            isFontPathSuccess = false;
            return;
        }
        Log.e("jumper", "initFluid: setFontPath before");
        fluid.setFontPath(path);
        isFontPathSuccess=true;
        Log.e("jumper", "initFluid: setFontPath after");
    }

    /**
     * Static, so every instance shares it; -1 means no font is loaded or requested.
     */
    static int currentindex = -1;

    public static FluidUtil getInstance() {
        if (util == null) {
            // Both checks and the construction take the monitor of BleUtils.class, not of this
            // class.
            synchronized (BleUtils.class) {
                if (util == null) {
                    util = new FluidUtil();
                }
            }
        }
        return util;
    }

    boolean isFontPathSuccess;

    FluidsynthNative fluid;

    /**
     * Copies the asset in 4096-byte chunks into the app's private files directory as "tmp_" plus
     * its name, overwriting any earlier copy. Returns the path built from getFilesDir, or "" on
     * any exception.
     */
    private String copyAssetToTmpFile(Context context) {
        String fontName = "dgx62mbsf.sf2";

        try (InputStream fontIs = context.getAssets().open(fontName);
             FileOutputStream tmpFileFos = context.openFileOutput("tmp_" + fontName, Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[4096];
            int bytes;
            while ((bytes = fontIs.read(buffer)) != -1) {
                tmpFileFos.write(buffer, 0, bytes);
            }
            return context.getFilesDir() + "/" + "tmp_" + fontName;
        } catch (Exception e) {
            return "";
        }
    }

    public FluidsynthNative initFluid(Context context) {
        this.context = context;
        if (myHander == null) {
            thread = new HandlerThread("Fluid");
            thread.start();
            myHander = new MyHander(thread.getLooper());
            fluid = new FluidsynthNative();
        }
        int anInt = SharedPreferencesUtils.getInt("fluidIndex");
        // currentindex is updated before the message is handled, so a repeat call with the same
        // stored value posts nothing. The returned object may not have a font yet; isLoadSuccess
        // reports whether one has loaded.
        if (anInt!=currentindex){
            currentindex=anInt;
            myHander.obtainMessage(1, anInt, 0).sendToTarget();
        }
        return fluid;
    }

    public void release() {
        if (fluid != null) {
            if (isFontPathSuccess) {
                // Set at once on the caller's thread, so an initFluid that comes before message 2
                // runs still posts a reload.
                currentindex = -1;
                myHander.sendEmptyMessage(2);
            }
        }
    }

    public FluidsynthNative getFluid() {
        return fluid;
    }

    public boolean isLoadSuccess() {
        return isFontPathSuccess;
    }
}
