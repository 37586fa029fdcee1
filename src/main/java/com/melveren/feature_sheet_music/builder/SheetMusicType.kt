package com.melveren.feature_sheet_music.builder

/**
 * 乐谱类型
 */
enum class SheetMusicType {
    //智能乐谱
    AI_SHEET,
    //普通乐谱
    NORMAL_SHEET
}
