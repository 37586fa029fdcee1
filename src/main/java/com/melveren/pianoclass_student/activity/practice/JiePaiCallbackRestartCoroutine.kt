/*
 * Rewinds and starts playerHelp and playerHelp_guji and calls playMidi, each as a separate
 * unawaited async job on Dispatchers.IO in the given scope.
 */
package com.melveren.pianoclass_student.activity.practice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class JiePaiCallbackRestartCoroutine(val activity: SVGPlaySingActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            JiePaiPlayerRestartCoroutine(activity).invoke()
        }
        scope.async(Dispatchers.IO) {
            JiePaiGujiRestartCoroutine(activity).invoke()
        }
        scope.async(Dispatchers.IO) {
            JiePaiPlayMidiCoroutine(activity).invoke()
        }
        // With no tag on tvSing, playerHelp_guji is muted, possibly before its restart job runs.
        if (activity.binding.tvSing.tag == null) {
            activity.playerHelp_guji?.setVol(0.0f)
        }
    }
}
