/*
 * Integer stages for loading a score through Guido: 0 initially, 1 and 2 for the MIDI and SVG
 * steps, 3 when all steps finish, 4 on error, and 5 when HTML already exists.
 */
package com.example.commonlib

object GuidoLoadingStatu {
    const val GuidoLoadingStatuNone = 0                                        //初始状态
    const val GuidoLoadingStatuMidiFinish = 1                                    //midi转xml过程
    const val GuidoLoadingStatuSVGFinish = 2                                    //获取guido坐标过程
    const val GuidoLoadingStatuAllFinish = 3                                    // 全部环节加载完成
    const val GuidoLoadingStatuError = 4                                            // 出错
    const val GuidoLoadingStatuExistHTML = 5                                    //已存在HTML文件
}
