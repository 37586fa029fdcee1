/*
 * TimerTask that adds 1 to a progress bar per run and cancels its timer at 100.
 */
package com.example.commonlib.utils

import android.widget.ProgressBar
import java.util.Timer
import java.util.TimerTask

class DismissDialogTask(
    private val progressBar: ProgressBar,
    private val timer: Timer
) : TimerTask() {

    override fun run() {
        // The increment below still runs on the tick that cancels.
        if (progressBar.progress == 100) timer.cancel()
        progressBar.progress = progressBar.progress + 1
    }
}
