/*
 * Stores and reads Organization rows in a Room-managed SQLite table, mapping the entity's eighteen
 * fields to columns in a fixed order. The constructor builds three reusable statement holders: an
 * insert-or-replace adapter, an update adapter keyed on orgid, and a shared delete-all statement.
 * The Continuation-taking methods run them through CoroutinesRoom. Each write is wrapped in an
 * explicit transaction. Nullable Boolean fields are written as 1, 0 or NULL, and on read any
 * nonzero value means true, so a null flag comes back as null rather than false. getOrgId is the
 * only blocking query, and Room rejects it inside a suspending transaction.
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

import com.braravan.db.entity.Organization;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements OrgDao against the RoomDatabase passed to the constructor. The statement holders are
 * created once per instance and reused by every later call.
 */
@SuppressWarnings("unchecked")
public final class OrgDao_Impl implements OrgDao {
  /**
   * Database that runs every query and transaction here, and that CoroutinesRoom uses to dispatch
   * the suspending calls.
   */
  private final RoomDatabase db;

  /**
   * Writes one Organization with INSERT OR REPLACE. A row that clashes on a unique or primary key
   * is deleted and replaced rather than making the insert fail.
   */
  private final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization;

  /**
   * Rewrites every column of the row whose orgid equals the entity's orgId. If no row matches,
   * nothing changes.
   */
  private final EntityDeletionOrUpdateAdapter<Organization> __updateAdapterOfOrganization;

  /**
   * Delete statement compiled once and shared. Each use must acquire it and release it again so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrg;

  public OrgDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // The column list order defines bind indexes 1 to 18 used below. Adding or moving a field
        // means changing the list, the bind calls and both the update query and its binds
        // together.
        return "INSERT OR REPLACE INTO `Organization` (`userid`,`firstname`,`lastname`,`email`,`orgid`,`encyptedorgid`,`orgname`,`ispasswordchanged`,`offlineaccess`,`dynamictemplate`,`learningpath`,`termsandconditionuserapproval`,`reachedmaximumactivvation`,`portalurl`,`displaybackbutton`,`deviceactivation`,`deviceactivationmessage`,`acceptgdpr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        // Every nullable String is bound through an explicit bindNull, because bindString does not
        // accept a null value.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgId());
        }
        if (value.getEncryptedOrgId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEncryptedOrgId());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgName());
        }
        final Integer _tmp;
        // The nullable Boolean becomes an Integer: null stays null, true becomes 1 and false
        // becomes 0. For example, Boolean.FALSE binds 0 at index 8, not NULL, so false and unknown
        // stay distinct in the table.
        _tmp = value.isPasswordChanged() == null ? null : (value.isPasswordChanged() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getOfflineAccess() == null ? null : (value.getOfflineAccess() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getDynamicTemplate() == null ? null : (value.getDynamicTemplate() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getLearningPath() == null ? null : (value.getLearningPath() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getTermsAndConditionUserApproval() == null ? null : (value.getTermsAndConditionUserApproval() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getReachedMaximumActivation() == null ? null : (value.getReachedMaximumActivation() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        if (value.getPortalUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPortalUrl());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getDisplayBackButton() == null ? null : (value.getDisplayBackButton() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        // deviceActivation is already an Integer and is bound unchanged as a long. For example, 3
        // is stored as 3, with none of the 0/1 folding the Boolean columns get.
        if (value.getDeviceActivation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDeviceActivation());
        }
        final Integer _tmp_7;
        // deviceActivationMessage is a Boolean and gets the same 1/0/NULL mapping as the other
        // flags.
        _tmp_7 = value.getDeviceActivationMessage() == null ? null : (value.getDeviceActivationMessage() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final Integer _tmp_8;
        _tmp_8 = value.getAcceptGdpr() == null ? null : (value.getAcceptGdpr() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_8);
        }
      }
    };
    // Adapter for updateOrg. Its bind repeats the insert bindings for indexes 1 to 18 and adds the
    // key at index 19.
    this.__updateAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values collide with another row's unique key, that
        // other row is removed so the update can proceed. Only rows matching the WHERE orgid key
        // are targeted.
        return "UPDATE OR REPLACE `Organization` SET `userid` = ?,`firstname` = ?,`lastname` = ?,`email` = ?,`orgid` = ?,`encyptedorgid` = ?,`orgname` = ?,`ispasswordchanged` = ?,`offlineaccess` = ?,`dynamictemplate` = ?,`learningpath` = ?,`termsandconditionuserapproval` = ?,`reachedmaximumactivvation` = ?,`portalurl` = ?,`displaybackbutton` = ?,`deviceactivation` = ?,`deviceactivationmessage` = ?,`acceptgdpr` = ? WHERE `orgid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        // Indexes 1 to 18 mirror the insertion adapter exactly, so both writes store identical
        // column values for the same entity.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgId());
        }
        if (value.getEncryptedOrgId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEncryptedOrgId());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgName());
        }
        final Integer _tmp;
        _tmp = value.isPasswordChanged() == null ? null : (value.isPasswordChanged() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getOfflineAccess() == null ? null : (value.getOfflineAccess() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getDynamicTemplate() == null ? null : (value.getDynamicTemplate() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getLearningPath() == null ? null : (value.getLearningPath() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getTermsAndConditionUserApproval() == null ? null : (value.getTermsAndConditionUserApproval() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Integer _tmp_5;
        _tmp_5 = value.getReachedMaximumActivation() == null ? null : (value.getReachedMaximumActivation() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        if (value.getPortalUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPortalUrl());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getDisplayBackButton() == null ? null : (value.getDisplayBackButton() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        if (value.getDeviceActivation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDeviceActivation());
        }
        final Integer _tmp_7;
        _tmp_7 = value.getDeviceActivationMessage() == null ? null : (value.getDeviceActivationMessage() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final Integer _tmp_8;
        _tmp_8 = value.getAcceptGdpr() == null ? null : (value.getAcceptGdpr() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_8);
        }
        // Index 19 feeds the WHERE clause from the same getOrgId as column 5, so this update never
        // changes a row's orgid. A null orgId binds NULL, and `orgid = NULL` matches no row, so
        // nothing is updated.
        if (value.getOrgId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOrgId());
        }
      }
    };
    // Statement shared by deleteOrg. It is compiled on first acquire and reused afterwards.
    this.__preparedStmtOfDeleteOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every organization row is removed. The lower-case table
        // name still matches because SQLite table names ignore case.
        final String _query = "DELETE FROM organization";
        return _query;
      }
    };
  }

  /**
   * Suspending insert of a single entity. The second argument true makes CoroutinesRoom treat the
   * block as a transaction when choosing where to run it.
   */
  @Override
  public Object insertAllOrg(final Organization obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction commits only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction in the finally block rolls the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfOrganization.insert(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending update of the row whose orgid equals org's orgId, run the same transactional way as
   * the insert.
   */
  @Override
  public Object updateOrg(final Organization org,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE. The count of changed rows it produces
          // is not passed on to the caller.
          __updateAdapterOfOrganization.handle(org);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending removal of all organization rows inside one transaction.
   */
  @Override
  public Object deleteOrg(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it is returned to the shared holder even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrg.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteOrg.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Existence check that returns the given id when a row with that orgid exists, and null
   * otherwise. For example, with "A1" stored, "A1" returns "A1" and "B2" returns null. A null
   * argument binds NULL, which `orgid = ?` never matches, so it also returns null.
   */
  @Override
  public String getOrgId(final String orgId) {
    final String _sql = "SELECT orgid FROM organization WHERE orgid = ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It must be released in the finally block
    // below or the pool entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    // Room throws here if this thread is inside a suspending transaction, where a blocking query
    // could wait on the connection that transaction holds.
    db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor as returned, without copying it into memory first, and
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      // A row whose orgid column is NULL and an empty result both yield null, so callers cannot
      // tell those two cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * Suspending read of every organization row. There is no ORDER BY, so the list order is whatever
   * SQLite returns.
   */
  @Override
  public Object getAllOrg(final Continuation<? super List<Organization>> continuation) {
    final String _sql = "SELECT * FROM organization";
    // The query object is acquired here, outside the Callable, and released only in the Callable's
    // finally block once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the read without a transaction, as a single SELECT.
    return CoroutinesRoom.execute(db, false, new Callable<List<Organization>>() {
      @Override
      public List<Organization> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the SELECT * column
          // order does not matter. A missing column throws instead of reading wrong data.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
          final int _cursorIndexOfEncryptedOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "encyptedorgid");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgname");
          final int _cursorIndexOfIsPasswordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "ispasswordchanged");
          final int _cursorIndexOfOfflineAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineaccess");
          final int _cursorIndexOfDynamicTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamictemplate");
          final int _cursorIndexOfLearningPath = CursorUtil.getColumnIndexOrThrow(_cursor, "learningpath");
          final int _cursorIndexOfTermsAndConditionUserApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "termsandconditionuserapproval");
          final int _cursorIndexOfReachedMaximumActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "reachedmaximumactivvation");
          final int _cursorIndexOfPortalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portalurl");
          final int _cursorIndexOfDisplayBackButton = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybackbutton");
          final int _cursorIndexOfDeviceActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceactivation");
          final int _cursorIndexOfDeviceActivationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceactivationmessage");
          final int _cursorIndexOfAcceptGdpr = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptgdpr");
          // Capacity is preset to the row count. An empty table returns an empty list, never null.
          final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Organization _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmailId;
            if (_cursor.isNull(_cursorIndexOfEmailId)) {
              _tmpEmailId = null;
            } else {
              _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            }
            final String _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            }
            final String _tmpEncryptedOrgId;
            if (_cursor.isNull(_cursorIndexOfEncryptedOrgId)) {
              _tmpEncryptedOrgId = null;
            } else {
              _tmpEncryptedOrgId = _cursor.getString(_cursorIndexOfEncryptedOrgId);
            }
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            final Boolean _tmpIsPasswordChanged;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPasswordChanged)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPasswordChanged);
            }
            // Reverses the bind mapping: NULL becomes null, 0 becomes false, and any other integer
            // becomes true. For example, a stored 2 reads back as true.
            _tmpIsPasswordChanged = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpOfflineAccess;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOfflineAccess)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOfflineAccess);
            }
            _tmpOfflineAccess = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpDynamicTemplate;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDynamicTemplate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDynamicTemplate);
            }
            _tmpDynamicTemplate = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpLearningPath;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLearningPath)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLearningPath);
            }
            _tmpLearningPath = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpTermsAndConditionUserApproval;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTermsAndConditionUserApproval)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfTermsAndConditionUserApproval);
            }
            _tmpTermsAndConditionUserApproval = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpReachedMaximumActivation;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReachedMaximumActivation)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfReachedMaximumActivation);
            }
            _tmpReachedMaximumActivation = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpPortalUrl;
            if (_cursor.isNull(_cursorIndexOfPortalUrl)) {
              _tmpPortalUrl = null;
            } else {
              _tmpPortalUrl = _cursor.getString(_cursorIndexOfPortalUrl);
            }
            final Boolean _tmpDisplayBackButton;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDisplayBackButton)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayBackButton);
            }
            _tmpDisplayBackButton = _tmp_6 == null ? null : _tmp_6 != 0;
            final Integer _tmpDeviceActivation;
            if (_cursor.isNull(_cursorIndexOfDeviceActivation)) {
              _tmpDeviceActivation = null;
            } else {
              // deviceActivation is read back as the stored integer, with no Boolean conversion.
              _tmpDeviceActivation = _cursor.getInt(_cursorIndexOfDeviceActivation);
            }
            final Boolean _tmpDeviceActivationMessage;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDeviceActivationMessage)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeviceActivationMessage);
            }
            _tmpDeviceActivationMessage = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpAcceptGdpr;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAcceptGdpr)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfAcceptGdpr);
            }
            _tmpAcceptGdpr = _tmp_8 == null ? null : _tmp_8 != 0;
            // Values are passed positionally, so this order must match the Organization
            // constructor's parameter order. Swapping two same-typed arguments would compile but
            // mix up the fields.
            _item = new Organization(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmailId,_tmpOrgId,_tmpEncryptedOrgId,_tmpOrgName,_tmpIsPasswordChanged,_tmpOfflineAccess,_tmpDynamicTemplate,_tmpLearningPath,_tmpTermsAndConditionUserApproval,_tmpReachedMaximumActivation,_tmpPortalUrl,_tmpDisplayBackButton,_tmpDeviceActivation,_tmpDeviceActivationMessage,_tmpAcceptGdpr);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query object on every path keeps the pooled query
          // from leaking after a mapping error.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
