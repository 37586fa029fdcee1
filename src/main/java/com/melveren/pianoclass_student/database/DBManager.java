/*
 * Wraps one writable SQLite connection, opened in the constructor, and offers inserts, lookups and
 * deletes over table_user_work, table_jifei, table_ai_jifei and the upload queue in
 * updatetask_list. Upload tasks enter through insertATask with only local paths. They get their
 * tokens and remote paths through updateTaskSatue, keyed by the text _id that getaTask returns,
 * and finishedATask removes them. Saved works go in through addUserWork and come back by type
 * through queryUserWork. Request records are stored with a flag and later resent by
 * queryjifeifailed or queryAIJifeiFailed, whose asynchronous callbacks delete each record once the
 * server answers.
 */
package com.melveren.pianoclass_student.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.entry.WorkDB;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class DBManager {
    /**
     * Not final because deleteOldPerson replaces it when it finds the connection closed; every
     * other method uses it as it is.
     */
    private SQLiteDatabase db;
    private final DBHelper helper;

    public DBManager(Context context) {
        helper = new DBHelper(context);
        // Opening here creates or upgrades the file on the calling thread, so DBHelper.onCreate or
        // onUpgrade runs during construction.
        db = helper.getWritableDatabase();
    }

    public void insertATask(Task task) {

        // Values are positional: null fills _id so AUTOINCREMENT assigns it, then 14 values follow
        // the column order of updatetask_list. The seven nulls are the token, remote path and url
        // columns, which updateTaskSatue fills later.
        db.execSQL("INSERT INTO updatetask_list VALUES(null, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?)",
                new Object[]{
                        task.userid,
                        task.studentUserId,
                        task.courseId,
                        task.cover,
                        task.videoPath,
                        task.midiPath,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        task.filetype
                });
    }

    public void insertATask(List<Task> tasks) {
        // All inserts share one transaction, so if any insert throws, endTransaction runs without
        // the success mark and none of the list is kept.
        db.beginTransaction();
        try {
            for (Task task : tasks) {
                insertATask(task);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void finishedATask(String key) {
        db.beginTransaction();
        try {
            // key is the text _id from getaTask. An empty or null key deletes nothing but still
            // commits, and an error is only printed, so the task then stays queued.
            if (!TextUtils.isEmpty(key))
                db.execSQL("delete from updatetask_list where _id = ?", new Object[]{key});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public Task getaTask() {
        String[] columns = new String[]{"_id", "userId", "studentUserId", "courseId", "cover", "videoPath", "midiPath", "qnimagePath", "qnmidiPath", "qnvideoPath", "midiToken", "videoToken", "imageToken", "url", "filetype"};

        // Ordered newest first by _id, so with rows 3 and 7 this returns task 7; the result is
        // null when the queue is empty.
        Cursor cursor = db.query("updatetask_list", columns, null, null, null, null, "_id desc", null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return null;
        } else {
            cursor.moveToFirst();
            Task task = new Task();
            // _id becomes text, for example 7 becomes "7", because finishedATask and
            // updateTaskSatue take it as a string key.
            task._id = cursor.getInt(cursor.getColumnIndex("_id")) + "";
            task.userid = cursor.getString(cursor.getColumnIndex("userId"));
            task.studentUserId = cursor.getString(cursor.getColumnIndex("studentUserId"));
            task.courseId = cursor.getString(cursor.getColumnIndex("courseId"));
            task.cover = cursor.getString(cursor.getColumnIndex("cover"));
            task.videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
            task.midiPath = cursor.getString(cursor.getColumnIndex("midiPath"));
            task.qnimagePath = cursor.getString(cursor.getColumnIndex("qnimagePath"));
            task.qnmidiPath = cursor.getString(cursor.getColumnIndex("qnmidiPath"));
            task.qnvideoPath = cursor.getString(cursor.getColumnIndex("qnvideoPath"));
            task.midiToken = cursor.getString(cursor.getColumnIndex("midiToken"));
            task.videoToken = cursor.getString(cursor.getColumnIndex("videoToken"));
            task.imageToken = cursor.getString(cursor.getColumnIndex("imageToken"));
            task.urlprex = cursor.getString(cursor.getColumnIndex("url"));
            task.filetype = cursor.getInt(cursor.getColumnIndex("filetype"));
            cursor.close();
            return task;
        }
    }

    public Task getaTaskfromVideoPath(String path) {
        String[] columns = new String[]{"_id", "userId", "studentUserId", "courseId", "cover", "videoPath", "midiPath", "qnimagePath", "qnmidiPath", "qnvideoPath", "midiToken", "videoToken", "imageToken", "url", "filetype"};
        // Exact match on the local video path; if several rows share that path, the newest by _id
        // is returned, and null means no row has it.
        Cursor cursor = db.query("updatetask_list", columns, "videoPath=?", new String[]{path}, null, null, "_id desc", null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return null;
        } else {
            cursor.moveToFirst();
            Task task = new Task();
            task._id = cursor.getInt(cursor.getColumnIndex("_id")) + "";
            task.userid = cursor.getString(cursor.getColumnIndex("userId"));
            task.studentUserId = cursor.getString(cursor.getColumnIndex("studentUserId"));
            task.courseId = cursor.getString(cursor.getColumnIndex("courseId"));
            task.cover = cursor.getString(cursor.getColumnIndex("cover"));
            task.videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
            task.midiPath = cursor.getString(cursor.getColumnIndex("midiPath"));
            task.qnimagePath = cursor.getString(cursor.getColumnIndex("qnimagePath"));
            task.qnmidiPath = cursor.getString(cursor.getColumnIndex("qnmidiPath"));
            task.qnvideoPath = cursor.getString(cursor.getColumnIndex("qnvideoPath"));
            task.midiToken = cursor.getString(cursor.getColumnIndex("midiToken"));
            task.videoToken = cursor.getString(cursor.getColumnIndex("videoToken"));
            task.imageToken = cursor.getString(cursor.getColumnIndex("imageToken"));
            task.urlprex = cursor.getString(cursor.getColumnIndex("url"));
            task.filetype = cursor.getInt(cursor.getColumnIndex("filetype"));
            cursor.close();
            return task;
        }
    }

    public void closeDB() {
        // After this call only deleteOldPerson reopens the shared connection.
        db.close();
    }

    /**
     * 更新一个任务的上传凭证和七牛路径。
     */
    public void updateTaskSatue(String key, String midiToken, String qnmidiPath, String videoToken, String qnvideoPath, String imageToken, String qnimagePath, String url) {
        // Each put overwrites its column, so a null argument sets that column to NULL. A key with
        // no matching _id updates zero rows and raises no error.
        ContentValues cv = new ContentValues();
        cv.put("midiToken", midiToken);
        cv.put("qnmidiPath", qnmidiPath);
        cv.put("videoToken", videoToken);
        cv.put("qnvideoPath", qnvideoPath);
        cv.put("imageToken", imageToken);
        cv.put("qnimagePath", qnimagePath);
        cv.put("url", url);
        db.update("updatetask_list", cv, "_id = ?", new String[]{key});
    }

    public void deleteOldPerson(WorkDB workDB) {
        boolean result = false;
        try {
            // result records that this call reopened the connection, so the connection is closed
            // again afterwards and left as it was found.
            if (!db.isOpen() && helper != null) {
                db = helper.getWritableDatabase();
                result = true;
            }

            // Removes every saved work with this file name, not just one row; any error is
            // ignored.
            db.delete("table_user_work", "file_name = ?", new String[]{String.valueOf(workDB.getFileName())});

            if (result) {
                db.close();
            }
        } catch (Exception e) {

        }
    }

    public Cursor queryTheCursor(String id) {
        //游标：其实就是底层数据库的中数据的一个返回
        String[] columns = new String[]{"_id", "groupName", "pinaoId", "workId", "saveTime", "file_name", "work_name", "work_dsc", "url_mp4", "url_img", "url_mid", "user_id", "type"};
        String[] args = {id};

        // The parameter is matched against the type column, not _id. saveTime is VARCHAR, so the
        // descending order is text order. The caller owns the returned cursor and must close it.
        Cursor c = db.query("table_user_work", columns, "type = ?", args, null, null, "saveTime desc", null);

        return c;
    }

    public List<WorkDB> queryUserWork(String id) {


        ArrayList<WorkDB> userWorks = new ArrayList<WorkDB>();
        WorkDB userWorkTable;
        Cursor c = queryTheCursor(id);
        // Rows arrive in the cursor's saveTime order, and no match gives an empty list.
        while (c.moveToNext()) {
            userWorkTable = new WorkDB();
            userWorkTable.set_id(c.getInt(c.getColumnIndex("_id")));
            userWorkTable.setSaveTime(c.getString(c.getColumnIndex("saveTime")));
            userWorkTable.setFileName(c.getString(c.getColumnIndex("file_name")));
            userWorkTable.setWorkName(c.getString(c.getColumnIndex("work_name")));
            userWorkTable.setWorkDesc(c.getString(c.getColumnIndex("work_dsc")));
            userWorkTable.setUrlMp4(c.getString(c.getColumnIndex("url_mp4")));
            userWorkTable.setUrlImg(c.getString(c.getColumnIndex("url_img")));
            userWorkTable.setUrlMid(c.getString(c.getColumnIndex("url_mid")));
            userWorkTable.setUserid(c.getString(c.getColumnIndex("user_id")));
            userWorkTable.setWorkId(c.getString(c.getColumnIndex("workId")));
            userWorkTable.setPinaoId(c.getString(c.getColumnIndex("pinaoId")));
            userWorkTable.setGroupName(c.getString(c.getColumnIndex("groupName")));
            userWorks.add(userWorkTable);
        }
        c.close();
        return userWorks;
    }

    public boolean addUserWork(WorkDB userWorks) {
        db.beginTransaction();

        try {
            if (userWorks != null) {
                // Twelve positional values follow the null _id in the column order of
                // table_user_work, so url_mid comes before url_img here.
                db.execSQL("INSERT INTO table_user_work VALUES(null,?,?, ?,?, ?, ?, ?, ?,?,?,?,?)"
                        , new Object[]{
                                userWorks.getGroupName(),
                                userWorks.getPinaoId(),
                                userWorks.getWorkId(),
                                userWorks.getSaveTime(),
                                userWorks.getType(),
                                userWorks.getFileName(),
                                userWorks.getWorkName(),
                                userWorks.getWorkDesc(),
                                userWorks.getUrlMp4(),
                                userWorks.getUrlMid(),
                                userWorks.getUrlImg(),
                                userWorks.getUserid()
                        });
            }

            // A null work still commits an empty transaction.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        // Returns true whether or not the insert succeeded, because errors above are only printed.
        return true;
    }

    public void addNewjifeiRequest(String request, boolean isSuccess) {
        db.beginTransaction();
        try {
            // The flag is stored as 1 or 0. Unlike the delete methods, an exception here is thrown
            // to the caller after the transaction rolls back.
            db.execSQL("INSERT INTO table_jifei VALUES(null, ?, ?)", new Object[]{
                    request,
                    isSuccess ? 1 : 0
            });
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void addAIJifeiRequest(String request, boolean isSuccess) {
        db.beginTransaction();
        try {
            // Same as addNewjifeiRequest but for table_ai_jifei, which queryAIJifeiFailed and
            // deleteAIJifeiRequest use.
            db.execSQL("INSERT INTO table_ai_jifei VALUES(null, ?, ?)", new Object[]{
                    request,
                    isSuccess ? 1 : 0
            });
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void cleanJiFeiInfo() {
        try {
            // Empties table_jifei whatever each row's flag, outside any transaction; errors are
            // ignored.
            db.execSQL("delete from table_jifei");
        } catch (Exception e) {

        }
    }

    public void deleteNewjifeiRequest(String arecord) {
        db.beginTransaction();

        try {
            // Removes every row whose arecord text equals the argument, so duplicate copies of one
            // request go together; empty text deletes nothing.
            if (!TextUtils.isEmpty(arecord))
                db.execSQL("delete from table_jifei where arecord = ?", new Object[]{arecord});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAIJifeiRequest(String arecord) {
        db.beginTransaction();

        try {
            if (!TextUtils.isEmpty(arecord))
                db.execSQL("delete from table_ai_jifei where arecord = ?", new Object[]{arecord});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public Cursor queryjifeifailed(int issuccess) {
        String[] columns = new String[]{"arecord", "issuccess"};
        // The flag is bound as text, so 0 becomes "0"; the column's INTEGER affinity lets it match
        // a stored 0.
        String[] args = {issuccess + ""};
        final Cursor result = db.query("table_jifei", columns, ("issuccess=?"), args, null, null, null, null);
        while (result.moveToNext()) {
            final String oldrecorde = result.getString(result.getColumnIndex("arecord"));
            final RequestBody body = RequestBody.create(MediaType.parse("application/json"), oldrecorde);

            // Each matching record is resent as a JSON body in its own asynchronous call. The
            // callbacks run after this loop and after the cursor is closed, so the record text is
            // first copied into the final local oldrecorde.
            RetrofitUtils.getInstance().insertCourseFeeList(body).enqueue(new Callback<GsonBaseBean>() {
                @Override
                public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                    // Retrofit calls onResponse for any HTTP reply, so the record is deleted
                    // whenever the server answers, whatever the status; onFailure keeps it for a
                    // later run.
                    deleteNewjifeiRequest(oldrecorde);
                }

                @Override
                public void onFailure(Call<GsonBaseBean> call, Throwable t) {
                }
            });
            Log.e("LTZ", "因为接口请求失败，丢失的时长信息：" + oldrecorde + " issuccess:" + result.getInt(result.getColumnIndex("issuccess")));
        }

        result.close();
        return result;
    }

    public Cursor queryAIJifeiFailed(int issuccess) {
        String[] columns = new String[]{"arecord", "issuccess"};
        String[] args = {issuccess + ""};
        // Mirrors queryjifeifailed for table_ai_jifei: records go to the same insertCourseFeeList
        // call, and a reply deletes them through deleteAIJifeiRequest.
        final Cursor result = db.query("table_ai_jifei", columns, ("issuccess=?"), args, null, null, null, null);
        while (result.moveToNext()) {
            final String oldrecorde = result.getString(result.getColumnIndex("arecord"));
            final RequestBody body = RequestBody.create(MediaType.parse("application/json"), oldrecorde);

            RetrofitUtils.getInstance().insertCourseFeeList(body).enqueue(new Callback<GsonBaseBean>() {
                @Override
                public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                    deleteAIJifeiRequest(oldrecorde);
                }

                @Override
                public void onFailure(Call<GsonBaseBean> call, Throwable t) {
                }
            });
            Log.e("LTZ", "因为接口请求失败，丢失的时长信息：" + oldrecorde + " issuccess:" + result.getInt(result.getColumnIndex("issuccess")));
        }

        result.close();
        return result;
    }
}
