/*
 * Declares a presenter that exposes an audio material player and a resource-loading step; its View
 * declares nothing.
 */
package com.melveren.feature_offline_group_course.contract

import com.example.commonlib.sucai.IMaterialPlayer

interface MaterialPresenterContract {
    interface View
    interface Presenter {
        fun getAudioMaterialPlayer(): IMaterialPlayer

        fun loadAudioResource()
    }
}
