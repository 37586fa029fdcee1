/*
 * A generic holder of several sheets whose musicSheets is null unless overridden.
 */
package com.melveren.adapter.bean

/**
 * 包含多个乐谱的对象
 */
interface IMusicSheet<T> {
    val musicSheets: List<T>?
        get() = null
}
