/*
 * Restarts playerHelp and playerHelp_guji from zero as two async jobs on Dispatchers.IO in the
 * caller's scope, without awaiting them.
 */
package com.melveren.pianoclass_student.activity.practice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class JiePaiCallbackCoroutine(val activity: SVGPlaySingActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            JiePaiPlayerResetCoroutine(activity).invoke()
        }
        scope.async(Dispatchers.IO) {
            JiePaiGujiResetCoroutine(activity).invoke()
        }
        if (activity.binding.tvSing.tag == null) {
            activity.playerHelp_guji?.setVol(0.0f)
        }
    }
}
