/*
 * Stores, updates, deletes and reads CatalogContentEntity rows through Room for the
 * CatalogContentDao interface. Writes use an insertion adapter, an update adapter and two shared
 * DELETE statements, all built once in the constructor. Every suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the continuation with
 * the result. Each write runs between beginTransaction and endTransaction, so an exception before
 * setTransactionSuccessful rolls the change back. Reads bind their filters first, then query
 * inside the Callable and release the pooled query in a finally block; getContentCount is the one
 * blocking read and runs on the calling thread.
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

import com.braravan.db.entity.CatalogContentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the database and one adapter or shared statement per write operation. Reads instead build
 * a pooled RoomSQLiteQuery on each call, so only the write statements are kept as fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogContentDao_Impl implements CatalogContentDao {
  // The one database that every adapter, shared statement and query here runs against;
  // transactions are opened and closed on it directly.
  private final RoomDatabase __db;

  // Writes a whole row from an entity. Because its SQL is INSERT OR REPLACE, a row that clashes
  // with an existing one on a primary key or unique constraint replaces that row instead of
  // failing.
  private final EntityInsertionAdapter<CatalogContentEntity> __insertionAdapterOfCatalogContentEntity;

  // Rewrites all 40 columns of the row whose contentid equals the entity's content id.
  private final EntityDeletionOrUpdateAdapter<CatalogContentEntity> __updateAdapterOfCatalogContentEntity;

  // Shared DELETE for the rows that match one org id, one user id and one dockey together.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCatalogContent;

  // Shared DELETE for every row of one org id and user id pair, whatever its dockey.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCatalog;

  // Wires each adapter and shared statement to the given database; no SQL is executed while
  // constructing.
  public CatalogContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogContentEntity = new EntityInsertionAdapter<CatalogContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the parameter positions: the n-th column here is bound at index n
        // in bind below, so adding or moving a column means changing both in step. There are 40
        // columns and 40 placeholders.
        return "INSERT OR REPLACE INTO `CatalogContentEntity` (`contentid`,`orgid`,`userid`,`dockey`,`status`,`name`,`productdescription`,`type`,`streamingtype`,`size`,`publisher`,`version`,`versiondescription`,`filepathurl`,`basepage`,`save`,`copypaste`,`print`,`printtablepages`,`nonprintablepages`,`watermarkimageurl`,`remainingactivationcount`,`newversionsize`,`isupdateavailable`,`accessstatus`,`search`,`publisheddate`,`offlinedays`,`allowtrustedshare`,`subitemcount`,`issetaccess`,`watermark`,`watermarkfontColor`,`watermarkfontSize`,`watermarkopacity`,`watermarkposition`,`expirydate`,`folderid`,`expirydays`,`sdcardpath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 40 placeholders from the entity in column order, using SQLite's 1-based indexes.
      // Each getter is checked for null first, and a null is stored as SQL NULL rather than as an
      // empty string or zero.
      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogContentEntity value) {
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          // contentid, orgid and folderid are the only values bound as integers. Every other
          // column is bound as text, including count-, size- and flag-like fields such as
          // remainingactivationcount and isupdateavailable.
          stmt.bindLong(1, value.getContentId());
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
        if (value.getDocKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocKey());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductDesc());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getStreamingType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreamingType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSize());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPublisher());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        if (value.getVersionDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersionDesc());
        }
        if (value.getFilePathUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFilePathUrl());
        }
        if (value.getBasePage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBasePage());
        }
        if (value.getSave() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSave());
        }
        if (value.getCopyPaste() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCopyPaste());
        }
        if (value.getPrint() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrint());
        }
        // Column printtablepages takes its value from getPrintablePages. The names differ, so
        // match column and getter by position, not by spelling.
        if (value.getPrintablePages() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrintablePages());
        }
        if (value.getNonPrintablePages() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNonPrintablePages());
        }
        if (value.getWaterMarkUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWaterMarkUrl());
        }
        if (value.getRemainingActivationCount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemainingActivationCount());
        }
        if (value.getNewVersionSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewVersionSize());
        }
        // isUpdateAvailable returns text and is bound with bindString, so the flag is stored as
        // whatever string the entity holds rather than as a number.
        if (value.isUpdateAvailable() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isUpdateAvailable());
        }
        if (value.getAccessStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAccessStatus());
        }
        if (value.getSearch() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSearch());
        }
        if (value.getPublishedDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPublishedDate());
        }
        if (value.getOfflineDays() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOfflineDays());
        }
        if (value.getAllowTrustedShare() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAllowTrustedShare());
        }
        if (value.getSubItemCount() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSubItemCount());
        }
        if (value.isSetAccess() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.isSetAccess());
        }
        if (value.getWatermark() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWatermark());
        }
        if (value.getWaterFontColor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWaterFontColor());
        }
        if (value.getWatermarkFontSize() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWatermarkFontSize());
        }
        if (value.getWatermarkOpacity() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getWatermarkOpacity());
        }
        if (value.getWatermarkPosition() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWatermarkPosition());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExpiryDate());
        }
        // folderid is bound as a long. An Integer widens without loss, and a null folder id is
        // written as NULL.
        if (value.getFolderId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getFolderId());
        }
        if (value.getExpiryDays() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getExpiryDays());
        }
        // This is the last column, index 40, and it must line up with the 40th placeholder in the
        // INSERT statement.
        if (value.getSdcardPath() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSdcardPath());
        }
      }
    };
    // Builds the update adapter. Its handle(entity) binds one entity and executes the statement.
    this.__updateAdapterOfCatalogContentEntity = new EntityDeletionOrUpdateAdapter<CatalogContentEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 40 columns, contentid included, and picks the row by the entity's contentid.
        // Under UPDATE OR REPLACE, if the new values clash with another row on a unique
        // constraint, SQLite deletes that other row instead of aborting.
        return "UPDATE OR REPLACE `CatalogContentEntity` SET `contentid` = ?,`orgid` = ?,`userid` = ?,`dockey` = ?,`status` = ?,`name` = ?,`productdescription` = ?,`type` = ?,`streamingtype` = ?,`size` = ?,`publisher` = ?,`version` = ?,`versiondescription` = ?,`filepathurl` = ?,`basepage` = ?,`save` = ?,`copypaste` = ?,`print` = ?,`printtablepages` = ?,`nonprintablepages` = ?,`watermarkimageurl` = ?,`remainingactivationcount` = ?,`newversionsize` = ?,`isupdateavailable` = ?,`accessstatus` = ?,`search` = ?,`publisheddate` = ?,`offlinedays` = ?,`allowtrustedshare` = ?,`subitemcount` = ?,`issetaccess` = ?,`watermark` = ?,`watermarkfontColor` = ?,`watermarkfontSize` = ?,`watermarkopacity` = ?,`watermarkposition` = ?,`expirydate` = ?,`folderid` = ?,`expirydays` = ?,`sdcardpath` = ? WHERE `contentid` = ?";
      }

      // Binds positions 1 to 40 exactly as the insert adapter does, then position 41 for the WHERE
      // clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogContentEntity value) {
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getContentId());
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
        if (value.getDocKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocKey());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductDesc());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getStreamingType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreamingType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSize());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPublisher());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        if (value.getVersionDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersionDesc());
        }
        if (value.getFilePathUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFilePathUrl());
        }
        if (value.getBasePage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBasePage());
        }
        if (value.getSave() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSave());
        }
        if (value.getCopyPaste() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCopyPaste());
        }
        if (value.getPrint() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrint());
        }
        if (value.getPrintablePages() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrintablePages());
        }
        if (value.getNonPrintablePages() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNonPrintablePages());
        }
        if (value.getWaterMarkUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWaterMarkUrl());
        }
        if (value.getRemainingActivationCount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemainingActivationCount());
        }
        if (value.getNewVersionSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewVersionSize());
        }
        if (value.isUpdateAvailable() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isUpdateAvailable());
        }
        if (value.getAccessStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAccessStatus());
        }
        if (value.getSearch() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSearch());
        }
        if (value.getPublishedDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPublishedDate());
        }
        if (value.getOfflineDays() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOfflineDays());
        }
        if (value.getAllowTrustedShare() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAllowTrustedShare());
        }
        if (value.getSubItemCount() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSubItemCount());
        }
        if (value.isSetAccess() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.isSetAccess());
        }
        if (value.getWatermark() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWatermark());
        }
        if (value.getWaterFontColor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWaterFontColor());
        }
        if (value.getWatermarkFontSize() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWatermarkFontSize());
        }
        if (value.getWatermarkOpacity() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getWatermarkOpacity());
        }
        if (value.getWatermarkPosition() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWatermarkPosition());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExpiryDate());
        }
        if (value.getFolderId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getFolderId());
        }
        if (value.getExpiryDays() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getExpiryDays());
        }
        if (value.getSdcardPath() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSdcardPath());
        }
        // The 41st parameter repeats the content id for WHERE `contentid` = ?. The same value is
        // also written to column 1, so the row keeps its id. When getContentId() is null, the
        // comparison with NULL is never true in SQL, so no row changes.
        if (value.getContentId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getContentId());
        }
      }
    };
    // Shared statement reused across calls. acquire hands out the cached compiled statement when
    // it is free, and each acquire must be matched by release.
    this.__preparedStmtOfDeleteCatalogContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filters are joined with AND, so a row is removed only when orgid, userid and dockey
        // all match. Parameter 1 is orgid, 2 is userid and 3 is dockey.
        final String _query = "DELETE FROM catalogcontententity WHERE orgid = ? and userid =? and dockey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCatalog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter without dockey, so one call clears a user's whole catalog for one org; for
        // example, all five rows with orgid 7 and userid "u1" go at once.
        final String _query = "DELETE FROM catalogcontententity WHERE orgid = ? and userid =?";
        return _query;
      }
    };
  }

  // Suspends until the entity is written. The true flag tells CoroutinesRoom to run the Callable
  // on Room's transaction executor.
  @Override
  public Object insertCatalogContent(final CatalogContentEntity catalogContent,
      Continuation<? super Unit> continuation) {
    // The returned Object is Kotlin's suspension marker or the finished Unit, as a suspend
    // function compiled for Java returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit as a whole. If insert throws,
        // endTransaction runs without setTransactionSuccessful and the change is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCatalogContentEntity.insert(catalogContent);
          // Must come after the insert and before endTransaction; without it, endTransaction rolls
          // the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is never left open on this
          // connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspends until the update runs. An entity whose content id matches no row leaves the table
  // unchanged and still completes normally.
  @Override
  public Object updateCatalogContent(final CatalogContentEntity catalogContent,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter and executes it. Its affected-row
          // count is not passed back to the caller here.
          __updateAdapterOfCatalogContentEntity.handle(catalogContent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the rows that match all three values and suspends until done; the number of deleted
  // rows is not reported. Null arguments are bound as NULL, and since a comparison with NULL is
  // never true, a null argument deletes nothing.
  @Override
  public Object deleteCatalogContent(final Integer orgId, final String userId, final String dockey,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding because it carries the bound values. The
        // finally block below releases it whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCatalogContent.acquire();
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
        if (dockey == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, dockey);
        }
        // Binding happens outside the transaction, and only the execution is wrapped, so the
        // delete commits or rolls back as one unit.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the statement for reuse. Release must follow every acquire, including when
          // executeUpdateDelete throws; otherwise later calls compile a fresh statement each time
          // instead of reusing the cached one.
          __preparedStmtOfDeleteCatalogContent.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same flow as deleteCatalogContent with two filters: it binds org id and user id, deletes
  // inside a transaction, then releases the shared statement.
  @Override
  public Object deleteCatalog(final Integer orgId, final String userId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCatalog.acquire();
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
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally, so the cached statement stays reusable even after a failed
          // delete.
          __preparedStmtOfDeleteCatalog.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking read on the calling thread, unlike the suspend methods here, so the caller waits
  // until the count is read.
  @Override
  public Integer getContentCount(final Integer orgId, final String userId) {
    // COUNT(name) counts only rows whose name is not NULL. Three rows for orgid 7 and userid "u1",
    // one of them with a NULL name, give 2.
    final String _sql = "SELECT COUNT(name) FROM catalogcontententity WHERE orgid = ? and userid =?";
    // Takes a pooled query object sized for two arguments; it goes back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Indexes are 1-based and follow the order of the ? markers: 1 is orgid and 2 is userid.
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room check that this blocking call is not made from a suspending transaction's coroutine
    // context on the wrong thread; in that case it throws instead of querying.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT returns one row even when nothing matches, so this normally reads 0 rather than
      // taking the null branch.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // getInt would turn NULL into 0, so NULL is checked first to keep it distinct.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first, then release puts the query object back in the pool for later
      // calls.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspends and returns every row for one org id and user id. No match yields an empty list, not
  // null.
  @Override
  public Object getCatalogContent(final Integer orgId, final String userId,
      Continuation<? super List<CatalogContentEntity>> continuation) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM catalogcontententity WHERE orgid = ? and userid =?";
    // Bound on the caller's thread before the Callable is handed over. From then on, the Callable
    // owns the query and releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false flag runs this read outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CatalogContentEntity>>() {
      @Override
      public List<CatalogContentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws IllegalArgumentException here,
          // before any row is read.
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentid");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDocKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dockey");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "productdescription");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStreamingType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingtype");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVersionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "versiondescription");
          final int _cursorIndexOfFilePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "filepathurl");
          final int _cursorIndexOfBasePage = CursorUtil.getColumnIndexOrThrow(_cursor, "basepage");
          final int _cursorIndexOfSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save");
          final int _cursorIndexOfCopyPaste = CursorUtil.getColumnIndexOrThrow(_cursor, "copypaste");
          final int _cursorIndexOfPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "print");
          final int _cursorIndexOfPrintablePages = CursorUtil.getColumnIndexOrThrow(_cursor, "printtablepages");
          final int _cursorIndexOfNonPrintablePages = CursorUtil.getColumnIndexOrThrow(_cursor, "nonprintablepages");
          final int _cursorIndexOfWaterMarkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkimageurl");
          final int _cursorIndexOfRemainingActivationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingactivationcount");
          final int _cursorIndexOfNewVersionSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newversionsize");
          final int _cursorIndexOfIsUpdateAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isupdateavailable");
          final int _cursorIndexOfAccessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accessstatus");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publisheddate");
          final int _cursorIndexOfOfflineDays = CursorUtil.getColumnIndexOrThrow(_cursor, "offlinedays");
          final int _cursorIndexOfAllowTrustedShare = CursorUtil.getColumnIndexOrThrow(_cursor, "allowtrustedshare");
          final int _cursorIndexOfSubItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subitemcount");
          final int _cursorIndexOfIsSetAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "issetaccess");
          final int _cursorIndexOfWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark");
          final int _cursorIndexOfWaterFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkfontColor");
          final int _cursorIndexOfWatermarkFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkfontSize");
          final int _cursorIndexOfWatermarkOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkopacity");
          final int _cursorIndexOfWatermarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkposition");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirydate");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfExpiryDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expirydays");
          final int _cursorIndexOfSdcardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sdcardpath");
          // Presized to the row count, so the list does not grow while it fills.
          final List<CatalogContentEntity> _result = new ArrayList<CatalogContentEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final CatalogContentEntity _item;
            final Integer _tmpContentId;
            // Integer columns are checked with isNull because getInt gives 0 for NULL. Text
            // columns below use getString, which yields null for NULL.
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final Integer _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpDocKey;
            _tmpDocKey = _cursor.getString(_cursorIndexOfDocKey);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpProductDesc;
            _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStreamingType;
            _tmpStreamingType = _cursor.getString(_cursorIndexOfStreamingType);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            final String _tmpPublisher;
            _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpVersionDesc;
            _tmpVersionDesc = _cursor.getString(_cursorIndexOfVersionDesc);
            final String _tmpFilePathUrl;
            _tmpFilePathUrl = _cursor.getString(_cursorIndexOfFilePathUrl);
            final String _tmpBasePage;
            _tmpBasePage = _cursor.getString(_cursorIndexOfBasePage);
            final String _tmpSave;
            _tmpSave = _cursor.getString(_cursorIndexOfSave);
            final String _tmpCopyPaste;
            _tmpCopyPaste = _cursor.getString(_cursorIndexOfCopyPaste);
            final String _tmpPrint;
            _tmpPrint = _cursor.getString(_cursorIndexOfPrint);
            final String _tmpPrintablePages;
            _tmpPrintablePages = _cursor.getString(_cursorIndexOfPrintablePages);
            final String _tmpNonPrintablePages;
            _tmpNonPrintablePages = _cursor.getString(_cursorIndexOfNonPrintablePages);
            final String _tmpWaterMarkUrl;
            _tmpWaterMarkUrl = _cursor.getString(_cursorIndexOfWaterMarkUrl);
            final String _tmpRemainingActivationCount;
            _tmpRemainingActivationCount = _cursor.getString(_cursorIndexOfRemainingActivationCount);
            final String _tmpNewVersionSize;
            _tmpNewVersionSize = _cursor.getString(_cursorIndexOfNewVersionSize);
            final String _tmpIsUpdateAvailable;
            // Read back as text, matching how the adapters write it with bindString.
            _tmpIsUpdateAvailable = _cursor.getString(_cursorIndexOfIsUpdateAvailable);
            final String _tmpAccessStatus;
            _tmpAccessStatus = _cursor.getString(_cursorIndexOfAccessStatus);
            final String _tmpSearch;
            _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
            final String _tmpPublishedDate;
            _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            final String _tmpOfflineDays;
            _tmpOfflineDays = _cursor.getString(_cursorIndexOfOfflineDays);
            final String _tmpAllowTrustedShare;
            _tmpAllowTrustedShare = _cursor.getString(_cursorIndexOfAllowTrustedShare);
            final String _tmpSubItemCount;
            _tmpSubItemCount = _cursor.getString(_cursorIndexOfSubItemCount);
            final String _tmpIsSetAccess;
            _tmpIsSetAccess = _cursor.getString(_cursorIndexOfIsSetAccess);
            final String _tmpWatermark;
            _tmpWatermark = _cursor.getString(_cursorIndexOfWatermark);
            final String _tmpWaterFontColor;
            _tmpWaterFontColor = _cursor.getString(_cursorIndexOfWaterFontColor);
            final String _tmpWatermarkFontSize;
            _tmpWatermarkFontSize = _cursor.getString(_cursorIndexOfWatermarkFontSize);
            final String _tmpWatermarkOpacity;
            _tmpWatermarkOpacity = _cursor.getString(_cursorIndexOfWatermarkOpacity);
            final String _tmpWatermarkPosition;
            _tmpWatermarkPosition = _cursor.getString(_cursorIndexOfWatermarkPosition);
            final String _tmpExpiryDate;
            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            final Integer _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
            }
            final String _tmpExpiryDays;
            _tmpExpiryDays = _cursor.getString(_cursorIndexOfExpiryDays);
            final String _tmpSdcardPath;
            _tmpSdcardPath = _cursor.getString(_cursorIndexOfSdcardPath);
            // Constructor arguments follow the same 40-column order as the insert statement.
            // Swapping two String arguments would still compile but would put values in the wrong
            // fields.
            _item = new CatalogContentEntity(_tmpContentId,_tmpOrgId,_tmpUserId,_tmpDocKey,_tmpStatus,_tmpName,_tmpProductDesc,_tmpType,_tmpStreamingType,_tmpSize,_tmpPublisher,_tmpVersion,_tmpVersionDesc,_tmpFilePathUrl,_tmpBasePage,_tmpSave,_tmpCopyPaste,_tmpPrint,_tmpPrintablePages,_tmpNonPrintablePages,_tmpWaterMarkUrl,_tmpRemainingActivationCount,_tmpNewVersionSize,_tmpIsUpdateAvailable,_tmpAccessStatus,_tmpSearch,_tmpPublishedDate,_tmpOfflineDays,_tmpAllowTrustedShare,_tmpSubItemCount,_tmpIsSetAccess,_tmpWatermark,_tmpWaterFontColor,_tmpWatermarkFontSize,_tmpWatermarkOpacity,_tmpWatermarkPosition,_tmpExpiryDate,_tmpFolderId,_tmpExpiryDays,_tmpSdcardPath);
            _result.add(_item);
          }
          // Returned after the cursor closes in finally. The entities hold plain values read from
          // the cursor, so they stay valid afterwards.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspends and returns the dockey of the first row that matches all three filters, or null when
  // none matches, so callers can use it as an existence check.
  @Override
  public Object getCatalogContentKey(final Integer orgId, final String userId,
      final String dockey, Continuation<? super String> continuation) {
    // Selects only dockey, so the cursor has a single column, read at index 0 below.
    final String _sql = "SELECT dockey FROM catalogcontententity WHERE orgid = ? and userid =? and dockey = ?";
    // Three arguments in marker order: 1 is orgid, 2 is userid and 3 is dockey.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (dockey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dockey);
    }
    // Read-only work run outside a transaction; the resulting string, or null, resumes the
    // continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // When several rows match, only the first is read.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both are closed in finally, so the pooled query goes back to the pool even when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
