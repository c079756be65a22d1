/*
 * Runs the SQL behind AwardTemplateDao through Room. Inserts and updates go through Room adapters
 * whose bind callbacks share bindColumns, deleteAward reuses one shared prepared statement, and
 * each read builds its own RoomSQLiteQuery. Methods that take a Continuation hand a Callable to
 * CoroutinesRoom.execute. The three writers pass true and wrap their work in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception skips the success mark and the
 * change is rolled back. getTemplateCode is the only blocking call and runs on the caller's
 * thread.
 */
package com.braravan.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braravan.db.entity.AwardTemplateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of AwardTemplateDao over the AwardTemplateEntity table that AppDatabase_Impl
 * creates. lbTemplateId is stored in the leaderboardtemplateid column.
 */
@SuppressWarnings("unchecked")
public final class AwardTemplateDao_Impl implements AwardTemplateDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AwardTemplateEntity> __insertionAdapterOfAwardTemplateEntity;

  private final EntityDeletionOrUpdateAdapter<AwardTemplateEntity> __updateAdapterOfAwardTemplateEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAward;

  public AwardTemplateDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE deletes any row that conflicts on a unique key and writes the new one in
    // its place, so an insert never fails on a duplicate template code.
    this.__insertionAdapterOfAwardTemplateEntity = new EntityInsertionAdapter<AwardTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AwardTemplateEntity` (`templatecode`,`orgid`,`userid`,`leaderboardtemplateid`,`message`,`imageUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AwardTemplateEntity value) {
        bindColumns(stmt, value);
      }
    };
    // Parameter 7 picks the row by its current templatecode. bind writes the same code there and
    // in slot 1, so the key itself never changes. A null template code binds NULL to parameter 7,
    // and templatecode = NULL is never true in SQL, so then no row is updated.
    this.__updateAdapterOfAwardTemplateEntity = new EntityDeletionOrUpdateAdapter<AwardTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `AwardTemplateEntity` SET `templatecode` = ?,`orgid` = ?,`userid` = ?,`leaderboardtemplateid` = ?,`message` = ?,`imageUrl` = ? WHERE `templatecode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AwardTemplateEntity value) {
        bindColumns(stmt, value);
        if (value.getTemplateCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTemplateCode());
        }
      }
    };
    // Compiled once and shared, so each use must acquire the statement and release it afterwards.
    this.__preparedStmtOfDeleteAward = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AwardTemplateEntity WHERE orgid = ? AND userid = ?";
        return _query;
      }
    };
  }

  /** Binds the six columns in the order of the insert and update queries. */
  private static void bindColumns(SupportSQLiteStatement stmt, AwardTemplateEntity value) {
    // A null field binds SQL NULL instead of a value. The 1-based indices must match the column
    // lists of both queries, so reordering columns there means reordering them here.
    if (value.getTemplateCode() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getTemplateCode());
    }
    if (value.getOrgId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getOrgId());
    }
    if (value.getUserId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUserId());
    }
    if (value.getLbTemplateId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getLbTemplateId());
    }
    if (value.getMessage() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getMessage());
    }
    if (value.getImageUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getImageUrl());
    }
  }

  @Override
  public Object insertAwardTemplate(final AwardTemplateEntity awardTemplate,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAwardTemplateEntity.insert(awardTemplate);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAwardTemplate(final AwardTemplateEntity awardTemplate,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle runs the UPDATE for this entity. The count of changed rows that it returns is
          // not used.
          __updateAdapterOfAwardTemplateEntity.handle(awardTemplate);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAward(final Integer orgId, final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before binding and released in the finally after endTransaction, so the
        // statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAward.acquire();
        // A null orgId or userId binds NULL, and orgid = NULL matches no row, so such a call
        // deletes nothing.
        if (orgId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, orgId);
        }
        if (userId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, userId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAward.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Integer getTemplateCode(final Integer orgId, final String userId, final int templateCode) {
    // templatecode is the INTEGER PRIMARY KEY, so it is the table's rowid.
    final String _sql = "SELECT rowid FROM AwardTemplateEntity WHERE orgid = ? AND userid = ? AND templatecode = ? LIMIT 1";
    // 3 is the number of ? placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (orgId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, orgId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    // templateCode is a primitive int, so it is always bound as a value and never as NULL.
    _statement.bindLong(3, templateCode);
    // Room's guard against running this blocking query inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Integer _result;
      // An empty cursor or a NULL value gives null. For example, a stored row with orgid 4, userid
      // "u1" and templatecode 12 returns 12 when asked for 4, "u1", 12, and returns null when
      // asked for template 13.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAwardTemplate(final Integer orgId, final String userId,
      final Continuation<? super List<AwardTemplateEntity>> continuation) {
    // No ORDER BY, so rows come back in whatever order SQLite reads them. A null argument matches
    // nothing and yields an empty list.
    final String _sql = "SELECT * FROM AwardTemplateEntity WHERE orgid = ? AND userid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (orgId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, orgId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    // false makes this a plain read with no transaction. The statement is bound here and released
    // in the finally inside call, so the returned work can run only once.
    return CoroutinesRoom.execute(db, false, new Callable<List<AwardTemplateEntity>>() {
      @Override
      public List<AwardTemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, and a missing column throws before any row is read.
          final int _cursorIndexOfTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "templatecode");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfLbTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardtemplateid");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          // Sized to the cursor's row count, so the list does not grow while it is filled.
          final List<AwardTemplateEntity> _result = new ArrayList<AwardTemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // isNull is checked first because getInt cannot return null for a NULL column. Each
            // nullable field therefore stays null instead of becoming a plain value.
            final Integer _tmpTemplateCode = _cursor.isNull(_cursorIndexOfTemplateCode) ? null : _cursor.getInt(_cursorIndexOfTemplateCode);
            final Integer _tmpOrgId = _cursor.isNull(_cursorIndexOfOrgId) ? null : _cursor.getInt(_cursorIndexOfOrgId);
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final Integer _tmpLbTemplateId = _cursor.isNull(_cursorIndexOfLbTemplateId) ? null : _cursor.getInt(_cursorIndexOfLbTemplateId);
            final String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
            final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
            // Arguments follow the entity constructor's order: template code, org id, user id,
            // lbTemplateId, message, image URL.
            _result.add(new AwardTemplateEntity(_tmpTemplateCode,_tmpOrgId,_tmpUserId,_tmpLbTemplateId,_tmpMessage,_tmpImageUrl));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, which hands the query object back to Room's pool.
          _statement.release();
        }
      }
    }, continuation);
  }
}
