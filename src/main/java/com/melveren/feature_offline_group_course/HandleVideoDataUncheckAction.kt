/*
 * Callback that unchecks the given teaching-video checkbox each time it runs.
 */
package com.melveren.feature_offline_group_course

import android.widget.CheckBox

class HandleVideoDataUncheckAction(private val teachingVideo: CheckBox) : () -> Unit {
    override fun invoke() {
        teachingVideo.isChecked = false
    }
}
