package com.melveren.feature_sheet_music.builder

import java.io.Serializable

/**
 * 乐谱相关回调
 */
interface SheetMusicCallback:Serializable {

    /**
     * 添加乐谱操作回调
     */
    fun onAddSheetMusic()
}
