/*
 * Mutable holder pairing a file path with a page index, which defaults to 1 when not set.
 */
package com.melveren.feature_offline_group_course.bean

class PptInfo {

    constructor()

    constructor(filepath: String, pageindex: Int) {
        this.filepath = filepath
        this.pageindex = pageindex
    }

    var filepath: String = ""
    var pageindex: Int = 1
}
