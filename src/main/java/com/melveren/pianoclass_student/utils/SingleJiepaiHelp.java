/*
 * Plays metronome ticks on a single-thread scheduled executor, calling play1 of a SoundHelper2
 * loaded with tick and tock in onResume. onResume must run before startClicked, because the
 * scheduled task calls soundHelper directly. onPause releases that pool, and startClicked always
 * replaces any schedule already running.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.util.Log;

import com.melveren.pianoclass_student.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SingleJiepaiHelp {

    private SoundHelper2 soundHelper;
    private ScheduledExecutorService mScheduledService;
    private Context mContext;
    public SingleJiepaiHelp(Context context) {
        mContext = context;
    }
    public void onResume() {
        soundHelper = new SoundHelper2(mContext, R.raw.tick, R.raw.tock);
    }

    public void onPause() {
        soundHelper.release();
    }

    private Runnable scheduleRun = new Runnable() {
        @Override
        public void run() {
            soundHelper.play1();
        }
    };

    public void startClicked(int bpm) {

        if (mScheduledService == null) {
            mScheduledService = Executors.newSingleThreadScheduledExecutor();
        } else {
            stopClicked();
            mScheduledService = Executors.newSingleThreadScheduledExecutor();
        }
        // Microseconds per beat: bpm 120 gives 60,000,000 / 120 = 500,000 µs. A bpm of 0 throws
        // ArithmeticException.
        long init = 60 * 1000 * 1000 / bpm;
        // The first tick comes 200,000 µs (0.2 s) after start, then one tick per beat.
        mScheduledService.scheduleAtFixedRate(scheduleRun, 200000, init, TimeUnit.MICROSECONDS);
    }

    public void stopClicked() {
        Log.v("zhouhao", "shutdownWork");

        if (null != mScheduledService && !mScheduledService.isShutdown()) {
            // shutdownNow interrupts the tick thread. The field is then nulled, so
            // isScheduledWorked reports false and the next start builds a fresh executor.
            mScheduledService.shutdownNow();
        }
        mScheduledService = null;
    }
    public boolean isScheduledWorked() {
        return mScheduledService != null && !mScheduledService.isShutdown();
    }
}
