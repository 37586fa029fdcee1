/*
 * Room access to stored class durations: insert or replace, lookup by both ids, and delete.
 */
package com.melveren.feature_offline_group_course.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OfflineGroupCourseDao {

    /**
     * Because textBookCourseId is the only key, inserting a row with an existing textBookCourseId
     * overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: OfflineGroupClassDuration)

    /**
     * Returns null when no row matches both ids.
     */
    @Query("select * from OfflineGroupClassDuration where courseId = :courseId and textBookCourseId = :textBookCourseId")
    fun query(courseId: String, textBookCourseId: String): OfflineGroupClassDuration?

    @Delete
    fun delete(vararg duration: OfflineGroupClassDuration)
}
