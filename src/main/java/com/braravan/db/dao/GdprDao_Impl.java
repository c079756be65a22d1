/*
 * Stores and reads per-organization consent and terms settings in the Room `Gdpr` table, mapping
 * each field of the Gdpr entity to one column. Insert, update, delete-all and the full-row read
 * run through CoroutinesRoom.execute, so callers suspend on a continuation. The org id lookup
 * instead runs synchronously on the calling thread. The constructor builds three statement helpers
 * once, all bound to the same database, and the methods reuse them. Each write runs inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction.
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

import com.braravan.db.entity.Gdpr;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GdprDao_Impl implements GdprDao {
  // Database that every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  // Builds and executes the insert for one entity, binding its eleven fields in the column order
  // of its query.
  private final EntityInsertionAdapter<Gdpr> __insertionAdapterOfGdpr;

  // Builds and executes the update for one entity, using the entity's orgid both as a new value
  // and as the row selector.
  private final EntityDeletionOrUpdateAdapter<Gdpr> __updateAdapterOfGdpr;

  // Shared delete-all statement that is reused across calls, so each use must pair acquire with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGdpr;

  public GdprDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGdpr = new EntityInsertionAdapter<Gdpr>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that would break a uniqueness
        // constraint and then inserts the new one, so the insert does not fail on a conflict.
        return "INSERT OR REPLACE INTO `Gdpr` (`orgid`,`isselfregistration`,`tcuserapproval`,`gdprenabled`,`istc`,`gdprurl`,`tcurl`,`tccheckboxtext`,`privacypolicytext`,`privacyrulestext`,`tcmessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gdpr value) {
        // Placeholders are 1-based and follow the column list above. A null getter value binds SQL
        // NULL instead of being unboxed, which would throw a NullPointerException.
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.isSelfRegistration() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.isSelfRegistration());
        }
        if (value.getTermsAndConditionUserApproval() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTermsAndConditionUserApproval());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so all three states survive a round trip through getGDPR.
        final Integer _tmp;
        if (value.getGdprEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getGdprEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isTermsAndCondition() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTermsAndCondition() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // Text fields bind as strings, or as NULL when absent.
        if (value.getGdprUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGdprUrl());
        }
        if (value.getTermsAndConditionUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTermsAndConditionUrl());
        }
        if (value.getTermsAndConditionCheckboxText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsAndConditionCheckboxText());
        }
        if (value.getPrivacyPolicyCheckboxText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrivacyPolicyCheckboxText());
        }
        if (value.getPrivacyRulesCheckboxText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrivacyRulesCheckboxText());
        }
        if (value.getTermsAndConditionsMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTermsAndConditionsMessage());
        }
      }
    };
    this.__updateAdapterOfGdpr = new EntityDeletionOrUpdateAdapter<Gdpr>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 12 in the WHERE clause picks the row whose orgid equals the entity's orgid.
        // If no row matches, nothing changes and no row is inserted.
        return "UPDATE OR REPLACE `Gdpr` SET `orgid` = ?,`isselfregistration` = ?,`tcuserapproval` = ?,`gdprenabled` = ?,`istc` = ?,`gdprurl` = ?,`tcurl` = ?,`tccheckboxtext` = ?,`privacypolicytext` = ?,`privacyrulestext` = ?,`tcmessage` = ? WHERE `orgid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gdpr value) {
        // Placeholders 1 to 11 are bound exactly as in the insertion adapter, so both adapters
        // must change together with the column list.
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.isSelfRegistration() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.isSelfRegistration());
        }
        if (value.getTermsAndConditionUserApproval() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTermsAndConditionUserApproval());
        }
        final Integer _tmp;
        if (value.getGdprEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getGdprEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isTermsAndCondition() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTermsAndCondition() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getGdprUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGdprUrl());
        }
        if (value.getTermsAndConditionUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTermsAndConditionUrl());
        }
        if (value.getTermsAndConditionCheckboxText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsAndConditionCheckboxText());
        }
        if (value.getPrivacyPolicyCheckboxText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrivacyPolicyCheckboxText());
        }
        if (value.getPrivacyRulesCheckboxText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrivacyRulesCheckboxText());
        }
        if (value.getTermsAndConditionsMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTermsAndConditionsMessage());
        }
        // Placeholder 12 repeats orgid for the WHERE clause. A null orgid binds NULL, and `orgid =
        // NULL` is never true in SQL, so no row is updated.
        if (value.getOrgId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrgId());
        }
      }
    };
    this.__preparedStmtOfDeleteGdpr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed; an empty table is left unchanged
        // without error.
        final String _query = "DELETE FROM gdpr";
        return _query;
      }
    };
  }

  // The true flag marks this work as transactional for CoroutinesRoom, which runs the callable off
  // the caller's thread and resumes the continuation with Unit.
  @Override
  public Object insertGDPR(final Gdpr gdpr, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGdpr.insert(gdpr);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the keyed update in the same suspend-and-transaction pattern as insertGDPR.
  @Override
  public Object updateGDPR(final Gdpr gdpr, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the update. Its row count is not returned to the
          // caller, so a miss and a hit look the same.
          __updateAdapterOfGdpr.handle(gdpr);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the table inside a transaction on the coroutine path.
  @Override
  public Object deleteGdpr(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in the finally
        // block after endTransaction, so it returns for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGdpr.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteGdpr.release(_stmt);
        }
      }
    }, continuation);
  }

  // Resolves to the first row of the table, or to null when the table is empty. The query has no
  // ORDER BY, so with several rows the one returned is not defined by this code.
  @Override
  public Object getGDPR(final Continuation<? super Gdpr> continuation) {
    final String _sql = "SELECT * FROM gdpr";
    // The query takes no bind arguments. It is released in the callable's finally block, so it
    // stays held until the query has actually run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Gdpr>() {
      @Override
      public Gdpr call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and the lookup throws if one is absent, so a renamed or
          // dropped column fails here rather than reading the wrong data.
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
          final int _cursorIndexOfIsSelfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "isselfregistration");
          final int _cursorIndexOfTermsAndConditionUserApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "tcuserapproval");
          final int _cursorIndexOfGdprEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gdprenabled");
          final int _cursorIndexOfIsTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "istc");
          final int _cursorIndexOfGdprUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gdprurl");
          final int _cursorIndexOfTermsAndConditionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tcurl");
          final int _cursorIndexOfTermsAndConditionCheckboxText = CursorUtil.getColumnIndexOrThrow(_cursor, "tccheckboxtext");
          final int _cursorIndexOfPrivacyPolicyCheckboxText = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicytext");
          final int _cursorIndexOfPrivacyRulesCheckboxText = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyrulestext");
          final int _cursorIndexOfTermsAndConditionsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tcmessage");
          final Gdpr _result;
          // Only the first row is read. An empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
            }
            final Integer _tmpIsSelfRegistration;
            if (_cursor.isNull(_cursorIndexOfIsSelfRegistration)) {
              _tmpIsSelfRegistration = null;
            } else {
              _tmpIsSelfRegistration = _cursor.getInt(_cursorIndexOfIsSelfRegistration);
            }
            final Integer _tmpTermsAndConditionUserApproval;
            if (_cursor.isNull(_cursorIndexOfTermsAndConditionUserApproval)) {
              _tmpTermsAndConditionUserApproval = null;
            } else {
              _tmpTermsAndConditionUserApproval = _cursor.getInt(_cursorIndexOfTermsAndConditionUserApproval);
            }
            final Boolean _tmpGdprEnabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGdprEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGdprEnabled);
            }
            if (_tmp == null) {
              _tmpGdprEnabled = null;
            } else {
              // Any nonzero integer reads as true; for example, a stored 2 becomes true and 0
              // becomes false.
              _tmpGdprEnabled = _tmp != 0;
            }
            final Boolean _tmpIsTermsAndCondition;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTermsAndCondition)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTermsAndCondition);
            }
            if (_tmp_1 == null) {
              _tmpIsTermsAndCondition = null;
            } else {
              _tmpIsTermsAndCondition = _tmp_1 != 0;
            }
            final String _tmpGdprUrl;
            // Cursor.getString returns null for a NULL column, so the string fields need no isNull
            // check.
            _tmpGdprUrl = _cursor.getString(_cursorIndexOfGdprUrl);
            final String _tmpTermsAndConditionUrl;
            _tmpTermsAndConditionUrl = _cursor.getString(_cursorIndexOfTermsAndConditionUrl);
            final String _tmpTermsAndConditionCheckboxText;
            _tmpTermsAndConditionCheckboxText = _cursor.getString(_cursorIndexOfTermsAndConditionCheckboxText);
            final String _tmpPrivacyPolicyCheckboxText;
            _tmpPrivacyPolicyCheckboxText = _cursor.getString(_cursorIndexOfPrivacyPolicyCheckboxText);
            final String _tmpPrivacyRulesCheckboxText;
            _tmpPrivacyRulesCheckboxText = _cursor.getString(_cursorIndexOfPrivacyRulesCheckboxText);
            final String _tmpTermsAndConditionsMessage;
            _tmpTermsAndConditionsMessage = _cursor.getString(_cursorIndexOfTermsAndConditionsMessage);
            // Arguments follow the Gdpr constructor's parameter order, which matches the column
            // order used by both adapters.
            _result = new Gdpr(_tmpOrgId,_tmpIsSelfRegistration,_tmpTermsAndConditionUserApproval,_tmpGdprEnabled,_tmpIsTermsAndCondition,_tmpGdprUrl,_tmpTermsAndConditionUrl,_tmpTermsAndConditionCheckboxText,_tmpPrivacyPolicyCheckboxText,_tmpPrivacyRulesCheckboxText,_tmpTermsAndConditionsMessage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking existence check that returns orgId if some row has that orgid, and null otherwise.
  // For example, with one row of orgid 7, getOrgId(7) returns 7 and getOrgId(8) returns null.
  // Passing null binds NULL, which matches no row, so the result is null.
  @Override
  public Integer getOrgId(final Integer orgId) {
    final String _sql = "SELECT orgid FROM gdpr WHERE orgid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    // Room check that this blocking query is not issued from inside a suspending transaction; it
    // throws in that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, orgid.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
