/*
 * Room row that stores an integer duration for each textBookCourseId; that column alone is the
 * key, and courseId is stored beside it.
 */
package com.melveren.feature_offline_group_course.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OfflineGroupClassDuration(
    @ColumnInfo val courseId: String = "",
    @PrimaryKey @ColumnInfo val textBookCourseId: String = "",
    @ColumnInfo(name = "duration") var duration: Int = 0
)
