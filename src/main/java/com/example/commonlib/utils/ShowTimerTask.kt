/*
 * Advances a progress bar through the shared counter PracticeUtil.mprogress. Each run adds 5 until
 * the counter equals 80. At 80 the task stops timer1 and starts timer2, which adds 1 every 500 ms
 * up to 94.
 */
package com.example.commonlib.utils

import android.widget.ProgressBar
import java.util.Timer
import java.util.TimerTask

class ShowTimerTask(private val progressBar: ProgressBar) : TimerTask() {

    override fun run() {
        // Only an exact 80 switches phases. Starting from 0, that takes 16 runs.
        if (PracticeUtil.mprogress == 80) {
            PracticeUtil.timer1?.cancel()
            PracticeUtil.timer2 = Timer()
            PracticeUtil.timer2?.schedule(object : TimerTask() {
                override fun run() {
                    if (PracticeUtil.mprogress == 94) PracticeUtil.timer2?.cancel()
                    else {
                        // Starting from 80, 14 ticks reach 94, which takes about 7 seconds.
                        PracticeUtil.mprogress += 1
                        progressBar.progress = PracticeUtil.mprogress
                    }
                }
            }, 0, 500)
        } else {
            PracticeUtil.mprogress += 5
            progressBar.progress = PracticeUtil.mprogress
        }
    }
}
