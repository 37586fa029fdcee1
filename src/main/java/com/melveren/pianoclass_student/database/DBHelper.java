/*
 * Creates and upgrades the SQLite file database.db, which holds three tables: updatetask_list for
 * queued uploads, table_user_work for saved works, and table_jifei for request text with a success
 * flag. DBManager gets its connection through this helper, so the first open of the file runs
 * onCreate here.
 */
package com.melveren.pianoclass_student.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    // 数据库名
    private static final String DB_NAME = "database.db";
    // 数据库版本
    private static final int DB_VERSION = 2;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
//        updatetask_list表用来保存上传任务 图片、midi及mp4在localhost上的路径，以及七牛的凭证，
//        lqnpath 《=》localpath 本地路径，七牛路径
        String updatetask = "CREATE TABLE IF NOT EXISTS updatetask_list (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "userId TEXT," +
                    "studentUserId TEXT," +
                    "courseId TEXT," +
                    "cover TEXT," +
                    "videoPath TEXT," +
                    "midiPath TEXT," +
                    "midiToken TEXT," +
                    "qnmidiPath TEXT," +
                    "videoToken TEXT," +
                    "qnvideoPath TEXT," +
                    "imageToken TEXT," +
                    "qnimagePath TEXT," +
                    "url TEXT," +
                    "filetype INTEGER" +
                ")";
        // DBManager.addUserWork inserts into this table by position, and insertATask does the same
        // for updatetask_list, so the column order in both statements must not change.
        String table_user_work = "CREATE TABLE IF NOT EXISTS table_user_work(_id INTEGER PRIMARY KEY " +
                "AUTOINCREMENT,groupName VARCHAR,pinaoId VARCHAR,workId VARCHAR,saveTime VARCHAR," +
                "type VARCHAR,file_name VARCHAR,work_name VARCHAR,work_dsc TEXT," +
                "url_mp4 VARCHAR,url_mid VARCHAR,url_img VARCHAR,user_id VARCHAR) ";

        String table_jifei = "CREATE TABLE IF NOT EXISTS table_jifei(_id INTEGER PRIMARY KEY " +
                "AUTOINCREMENT,arecord VARCHAR,issuccess INTEGER) ";

        db.execSQL(updatetask);
        db.execSQL(table_user_work);
        db.execSQL(table_jifei);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // Re-running onCreate only adds tables that are missing, because each statement uses
            // IF NOT EXISTS; existing tables keep their columns and their rows.
            onCreate(db);
        }
    }


}
