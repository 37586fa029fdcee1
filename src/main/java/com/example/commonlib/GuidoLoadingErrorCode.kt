package com.example.commonlib

/**
 * These are plain Ints, not an enum, so any Int compiles where one is expected. 0 means no error.
 */
object GuidoLoadingErrorCode {
    //int 1.midi文件错误 2.xml错误 3.guido加载错误
    const val GuidoLoadingErrorCodeNone = 0                //初始状态
    const val GuidoLoadingErrorCodeFile = 1                //midi文件错误
    const val GuidoLoadingErrorCodeXML = 2                 //xml错误
    const val GuidoLoadingErrorCodeGuido = 3               //guido加载错误
}
