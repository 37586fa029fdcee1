/*
 * Describes one course material: file paths and format, id, display name, duration text and MIDI
 * file name.
 */
package com.melveren.feature_offline_group_course.adapter

interface IGroupClassMaterialEntity {
    var fileFormat : Int?
    val filePath : String
    var filePathM3u8 : String
    val id : String
    val name : String
    val durationStr:String
    val midiFileName:String
}
