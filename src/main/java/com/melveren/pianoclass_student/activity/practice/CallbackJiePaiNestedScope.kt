package com.melveren.pianoclass_student.activity.practice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CallbackJiePaiNestedScope(private val activity: SVGPlaySingActivity) {
    /**
     * The three IO tasks run concurrently in no fixed order and are never awaited. Reading tvSing
     * throws unless binding is an ActivityPracticePlaySingBinding.
     */
    operator fun invoke(scope: CoroutineScope): Unit {
        scope.async (Dispatchers.IO) {
            ResetPlayerAndStartNested(activity)()
        }

        scope.async (Dispatchers.IO) {
            ResetGujiPlayerAndStartNested(activity)()
        }

        scope.async (Dispatchers.IO) {
            PlayMidiNested(activity)()
        }

        // Mute the guji track when tvSing carries no tag
        activity.binding.tvSing.tag?:activity.playerHelp_guji?.setVol(0f)
    }
}
