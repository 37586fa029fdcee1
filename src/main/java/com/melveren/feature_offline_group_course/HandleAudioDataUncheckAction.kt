/*
 * Callback that clears the audio-list toggle in the material controller, leaving it unchecked
 * whenever invoked.
 */
package com.melveren.feature_offline_group_course

import com.melveren.feature_offline_group_course.databinding.ViewAvMaterialControlerBinding

class HandleAudioDataUncheckAction(private val binding: ViewAvMaterialControlerBinding) : () -> Unit {
    override fun invoke() {
        binding.tvAudioList.isChecked = false
    }
}
