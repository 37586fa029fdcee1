package download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import download.FileInfo;
import download.config.InnerConstant.Db;

/**
 * The download records (table download_info of download.Db), one row per FileInfo id, so that
 * a download's state outlives the screen and the process and a stopped one can resume.
 */
public class DbHolder {

    private static final int VERSION = 1;

    private final SQLiteDatabase db;

    public DbHolder(Context context) {
        db = Helper.get(context).getWritableDatabase();
    }

    /** Inserts the record, or replaces the one with the same id. */
    public void saveFile(FileInfo info) {
        ContentValues values = new ContentValues();
        values.put(Db.id, info.getId());
        values.put(Db.downloadUrl, info.getDownloadUrl());
        values.put(Db.filePath, info.getFilePath());
        values.put(Db.size, info.getSize());
        values.put(Db.downloadLocation, info.getDownloadLocation());
        values.put(Db.downloadStatus, info.getDownloadStatus());
        db.insertWithOnConflict(Db.NAME_TABALE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The record of the id (download url + file path), or null. */
    public FileInfo getFileInfo(String id) {
        try (Cursor c = db.query(Db.NAME_TABALE, null, Db.id + "=?", new String[]{id}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new FileInfo(
                    c.getString(c.getColumnIndexOrThrow(Db.id)),
                    c.getString(c.getColumnIndexOrThrow(Db.downloadUrl)),
                    c.getString(c.getColumnIndexOrThrow(Db.filePath)),
                    c.getLong(c.getColumnIndexOrThrow(Db.size)),
                    c.getLong(c.getColumnIndexOrThrow(Db.downloadLocation)),
                    c.getInt(c.getColumnIndexOrThrow(Db.downloadStatus)));
        }
    }

    public void deleteFileInfo(String id) {
        db.delete(Db.NAME_TABALE, Db.id + "=?", new String[]{id});
    }

    private static class Helper extends SQLiteOpenHelper {
        private static Helper instance;

        static synchronized Helper get(Context context) {
            Context app = context.getApplicationContext();
            if (instance == null || instance.app != app) {
                instance = new Helper(app);
            }
            return instance;
        }

        private final Context app;

        private Helper(Context context) {
            super(context, Db.NAME_DB, null, VERSION);
            app = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + Db.NAME_TABALE + " ("
                    + Db.id + " TEXT PRIMARY KEY, "
                    + Db.downloadUrl + " TEXT, "
                    + Db.filePath + " TEXT, "
                    + Db.size + " INTEGER, "
                    + Db.downloadLocation + " INTEGER, "
                    + Db.downloadStatus + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
