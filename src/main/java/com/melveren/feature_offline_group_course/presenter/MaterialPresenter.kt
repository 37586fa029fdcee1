/*
 * Creates one IjkMaterialPlayer on first request and returns that same instance on every later
 * call.
 */
package com.melveren.feature_offline_group_course.presenter

import com.example.commonlib.sucai.IMaterialPlayer
import com.example.commonlib.sucai.IjkMaterialPlayer
import com.melveren.feature_offline_group_course.contract.MaterialPresenterContract

class MaterialPresenter : MaterialPresenterContract.Presenter {
    override fun loadAudioResource() {

    }

    /**
     * Null until the first request, then kept for reuse.
     */
    private var player: IMaterialPlayer? = null
    override fun getAudioMaterialPlayer(): IMaterialPlayer {
        return player ?: IjkMaterialPlayer().apply { player = this }
    }
}
