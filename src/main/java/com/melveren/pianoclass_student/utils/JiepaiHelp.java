/*
 * Metronome that ticks on a java.util.Timer and reports each beat number to a Handler.
 * startClicked schedules a task every 60000 / bpm milliseconds. Each run posts HANDLER_UPDATEJPUI
 * with the current beat, plays play1 on beat 1 and play2 on the others when cbjiepai is checked or
 * type is 1, then advances the beat. onResume creates the SoundHelper2 and onPause cancels the
 * timer and releases it. The task runs on the Timer's own thread, so the handler gets its messages
 * asynchronously.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;

import com.example.commonlib.ConstantsKt;
import com.melveren.pianoclass_student.R;

import java.util.Timer;
import java.util.TimerTask;

public class JiepaiHelp
{
    private Timer mytimer;
    private SoundHelper2 soundHelper;
    private CheckBox cbjiepai;
    /**
     * Beats per bar, saved from the last startClicked.
     */
    private int section;

    public JiepaiHelp(Context context, Handler handler)
    {
        this.mContext = context;
        this.handler = handler;
    }

    public Handler getHandler()
    {
        return handler;
    }

    private final Context mContext;
    private final Handler handler;

    public void onResume()
    {
        soundHelper = new SoundHelper2(mContext, R.raw.tick, R.raw.tock);
    }

    /**
     * The 1-based beat that the next timer run reports and plays.
     */
    private int beat;

    /**
     * bpm is beats per minute and beatsPerBar is beats per bar. A call while already running is
     * ignored.
     */
    public synchronized void startClicked(int bpm, int beatsPerBar)
    {
        if (mytimer != null)
        {
            return;
        }
        beat = 1;
        section = beatsPerBar;
        mytimer = new Timer();
        // bpm must be above 0. For example, 120 gives 60000 / 120 = 500 ms per beat.
        int time = 60000 / bpm;
        // A delay of 0 makes beat 1 fire right away instead of one interval later.
        mytimer.schedule(new MyTimerTask(), 0, time);
    }

    class MyTimerTask extends TimerTask
    {
        @Override
        public void run()
        {
            if (handler != null)
            {
                Message message = Message.obtain();
                message.what = ConstantsKt.HANDLER_UPDATEJPUI;
                // The beat number is sent before it advances, so the handler receives 1..section.
                message.obj = beat;
                handler.sendMessage(message);
            }
            // Builds the sound helper lazily if the timer starts before onResume has run.
            if (soundHelper == null)
            {
                soundHelper = new SoundHelper2(mContext, R.raw.tick, R.raw.tock);
            }
            // && binds tighter than ||, so type 1 plays sounds even when no checkbox is set or it
            // is unchecked.
            if (cbjiepai != null && cbjiepai.isChecked() || type == 1)
            {
                if (beat == 1)
                {
                    // After stopClicked clears mytimer, a run already in progress still posts its
                    // message but plays no sound.
                    if (mytimer != null)
                    {
                        soundHelper.play1();
                    }
                } else
                {
                    if (mytimer != null)
                    {
                        soundHelper.play2();
                    }
                }
            }
            // beat wraps to 1 after section. A section of 1 or less makes every beat beat 1.
            if (beat < section)
            {
                beat = beat + 1;
            } else
            {
                beat = 1;

            }
        }
    }

    /**
     * Stopping keeps the sound helper; the next startClicked resets beat to 1.
     */
    public void stopClicked()
    {
        if (mytimer != null)
        {
            mytimer.cancel();
            mytimer = null;
        }
    }

    public void onPause()
    {
        if (mytimer != null)
        {
            mytimer.cancel();
            mytimer = null;
        }
        if (soundHelper != null)
        {
            // The field is not cleared here; onResume replaces it with a new helper.
            soundHelper.release();
        }
    }

    public void setCbjiepai(CheckBox cbjiepai)
    {
        this.cbjiepai = cbjiepai;
    }

    private int type = 0;

    public void setType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    public boolean isRunning()
    {
        return mytimer != null;
    }
}
