package com.melveren.pianoclass_student.activity.practice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CallbackJiePaiScope(private val activity: SVGPlaySingActivity) {

    /**
     * The three IO tasks run concurrently in no fixed order and are never awaited. Reading tvSing
     * throws unless binding is an ActivityPracticePlaySingBinding.
     */
    operator fun invoke(scope: CoroutineScope): Unit {
        scope.async (Dispatchers.IO) {
            ResetPlayerAndStart(activity)()
        }

        scope.async (Dispatchers.IO) {
            ResetGujiPlayerAndStart(activity)()
        }

        scope.async (Dispatchers.IO) {
            PlayMidiCoroutine(activity)()
        }

        // Mute the guji track when tvSing carries no tag
        activity.binding.tvSing.tag?:
        activity.playerHelp_guji?.setVol(0f)
    }
}
