/*
 * Holds a nullable teacher comment text and a nullable audio path.
 */
package com.melveren.adapter.bean

interface ITeacherComment {
    var teacherComment: String?
    var audioPath: String?
}
