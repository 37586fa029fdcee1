package com.melveren.feature_offline_group_course.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineGroupCourseDao_Impl implements OfflineGroupCourseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineGroupClassDuration> __insertionAdapterOfOfflineGroupClassDuration;

  private final EntityDeletionOrUpdateAdapter<OfflineGroupClassDuration> __deletionAdapterOfOfflineGroupClassDuration;

  public OfflineGroupCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineGroupClassDuration = new EntityInsertionAdapter<OfflineGroupClassDuration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineGroupClassDuration` (`courseId`,`textBookCourseId`,`duration`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineGroupClassDuration value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getTextBookCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextBookCourseId());
        }
        stmt.bindLong(3, value.getDuration());
      }
    };
    this.__deletionAdapterOfOfflineGroupClassDuration = new EntityDeletionOrUpdateAdapter<OfflineGroupClassDuration>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OfflineGroupClassDuration` WHERE `textBookCourseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineGroupClassDuration value) {
        if (value.getTextBookCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTextBookCourseId());
        }
      }
    };
  }

  @Override
  public void insert(final OfflineGroupClassDuration data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineGroupClassDuration.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineGroupClassDuration... duration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineGroupClassDuration.handleMultiple(duration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OfflineGroupClassDuration query(final String courseId, final String textBookCourseId) {
    final String _sql = "select * from OfflineGroupClassDuration where courseId = ? and textBookCourseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    _argIndex = 2;
    if (textBookCourseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, textBookCourseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfTextBookCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "textBookCourseId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final OfflineGroupClassDuration _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpTextBookCourseId;
        if (_cursor.isNull(_cursorIndexOfTextBookCourseId)) {
          _tmpTextBookCourseId = null;
        } else {
          _tmpTextBookCourseId = _cursor.getString(_cursorIndexOfTextBookCourseId);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result = new OfflineGroupClassDuration(_tmpCourseId,_tmpTextBookCourseId,_tmpDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
