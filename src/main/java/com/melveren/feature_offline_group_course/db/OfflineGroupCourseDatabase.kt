/*
 * Builds and holds one process-wide Room database for class durations. create must run before
 * database is read, and isInit reports whether it has run.
 */
package com.melveren.feature_offline_group_course.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [OfflineGroupClassDuration::class], version = 2, exportSchema = false)
abstract class OfflineGroupCourseDatabase : RoomDatabase() {

    abstract fun getOfflineGroupCourseDao(): OfflineGroupCourseDao

    companion object {
        /**
         * Reading this before create runs throws, because the property is lateinit.
         */
        lateinit var database: OfflineGroupCourseDatabase
            private set

        @JvmStatic
        fun isInit() = ::database.isInitialized

        @JvmStatic
        fun create(context: Context) {
            // allowMainThreadQueries lets the DAO run on the UI thread, and calling create again
            // replaces the held instance.
            database = Room.databaseBuilder(
                context,
                OfflineGroupCourseDatabase::class.java,
                "OfflineGroupCourseDatabase.db"
            ).allowMainThreadQueries().addMigrations(object : Migration(1, 2) {
                // Upgrading from version 1 to 2 drops the table and recreates it, so stored
                // durations are lost; the new schema must match the entity, with textBookCourseId
                // as the primary key and every column NOT NULL.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("DROP TABLE OfflineGroupClassDuration")
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS OfflineGroupClassDuration('textBookCourseId' TEXT NOT NULL PRIMARY KEY, 'courseId' TEXT NOT NULL , 'duration' INTEGER NOT NULL)"
                    )
                }
            }).build()
        }
    }
}
