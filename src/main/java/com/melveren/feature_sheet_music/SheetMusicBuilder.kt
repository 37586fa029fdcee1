/*
 * Collects sheet-music options by running a configuration block on the builder itself, then copies
 * them into a SheetMusicExtra when build is called.
 */
package com.melveren.feature_sheet_music

import com.melveren.feature_sheet_music.builder.SheetMusicCallback
import com.melveren.feature_sheet_music.builder.SheetMusicExtra
import com.melveren.feature_sheet_music.builder.SheetMusicType

class SheetMusicBuilder (val dsl: SheetMusicBuilder.() -> Unit) {
    var enableCamera = false
    var enableUpload = false
    var type: SheetMusicType = SheetMusicType.NORMAL_SHEET
    lateinit var addSheetMusic: () -> Unit

    private val mExtra = SheetMusicExtra()

    var mCallback: SheetMusicCallback = object : SheetMusicCallback {
        override fun onAddSheetMusic() {
            // Invokes addSheetMusic only if the block assigned it; otherwise adding does nothing.
            if (::addSheetMusic.isInitialized) {
                addSheetMusic.invoke()
            }
        }
    }

    /**
     * The block runs first, so its values overwrite anything set on the builder earlier.
     */
    fun build() {
        dsl()
        mExtra.upload = enableUpload
        mExtra.enableCamera = enableCamera
        mExtra.mSheetMusicCallback = mCallback
        mExtra.type = type
    }
}
