/*
 * Reads and writes rows of the LpSectionEntity and LpOverviewEntity tables through Room on SQLite.
 * The constructor builds two insert adapters, two update adapters and five shared delete
 * statements once against the given database, and the DAO methods reuse them. Each write runs
 * inside an explicit transaction passed to CoroutinesRoom.execute, and the caller resumes through
 * its Continuation. Reads bind their arguments first, then map cursor columns back into entity
 * constructors. Every filtered query and delete matches one id together with orgid and userid.
 * getLPContentCount is the one method that blocks the calling thread instead of suspending.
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

import com.braravan.db.entity.LpOverviewEntity;
import com.braravan.db.entity.LpSectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements LpDao with fixed SQL strings whose placeholders are bound by position. Each bind
 * index below must match the order of the question marks in its SQL, not the order of the Java
 * parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LpDao_Impl implements LpDao {
  // Database that every adapter and statement is compiled against. It also supplies
  // beginTransaction, setTransactionSuccessful and endTransaction for every write path, so each
  // write call commits or rolls back as one unit.
  private final RoomDatabase __db;

  // Holds the section INSERT OR REPLACE, compiled once and rebound per call. A row whose key
  // conflicts with an existing row replaces that row instead of failing.
  private final EntityInsertionAdapter<LpSectionEntity> __insertionAdapterOfLpSectionEntity;

  // Uses the same insert-or-replace pattern for overview rows and binds all 34 columns of
  // LpOverviewEntity from the entity getters.
  private final EntityInsertionAdapter<LpOverviewEntity> __insertionAdapterOfLpOverviewEntity;

  // Updates a section row found by sectionid. With the OR REPLACE conflict clause, if the new
  // values collide with another row's unique key, that other row is removed instead of the update
  // failing.
  private final EntityDeletionOrUpdateAdapter<LpSectionEntity> __updateAdapterOfLpSectionEntity;

  // Updates an overview row found by contentid and rewrites all 34 columns, contentid included.
  private final EntityDeletionOrUpdateAdapter<LpOverviewEntity> __updateAdapterOfLpOverviewEntity;

  // Reusable DELETE for the sections of one lpid, orgid and userid combination. Each use must be
  // bracketed by acquire and release so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLpSection;

  // DELETE with no arguments that empties the whole section table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLpSection;

  // Deletes overview rows by contentid, orgid and userid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLpOverviewContent;

  // Deletes overview rows by lpid, orgid and userid, so one call can remove many content rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLpOverview;

  // DELETE with no arguments that empties the whole overview table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLpOverView;

  // Creates every adapter and shared statement up front. The SQL returned by each createQuery is
  // compiled only when its statement is first acquired, and the binding code in each anonymous
  // class runs once per row written.
  public LpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies both the SQL and the per-entity binding. insert() passes the
    // statement to bind and then executes it.
    this.__insertionAdapterOfLpSectionEntity = new EntityInsertionAdapter<LpSectionEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indices below: 1 sectionid, 2 orgid, 3 userid, 4 lpid,
        // 5 sectionname.
        return "INSERT OR REPLACE INTO `LpSectionEntity` (`sectionid`,`orgid`,`userid`,`lpid`,`sectionname`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LpSectionEntity value) {
        // Each nullable getter is tested before binding because bindLong takes a primitive long.
        // Unboxing a null Integer would throw, so a null field is bound as SQL NULL instead.
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSectionId());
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
        if (value.getLpId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLpId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionName());
        }
      }
    };
    this.__insertionAdapterOfLpOverviewEntity = new EntityInsertionAdapter<LpOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        // The 34 placeholders follow this column list exactly. Adding or reordering a column means
        // shifting every later bind index, here and in the update adapter, and updating the cursor
        // mapping in getLpOverviewContent.
        return "INSERT OR REPLACE INTO `LpOverviewEntity` (`lpid`,`orgid`,`userid`,`sectionid`,`sectionname`,`contentid`,`contentname`,`contentytpe`,`contentmode`,`displayorder`,`islocked`,`isviewed`,`contentduration`,`iscertification`,`viewedpercentage`,`isoffline`,`offlinedays`,`offlineenableddate`,`serverdate`,`offlineexpireddate`,`validity`,`size`,`isupdateavailable`,`accessstatus`,`streamingtype`,`lpcompleted`,`isfree`,`isdemo`,`thumbnailurl`,`shortdesc`,`longdesc`,`haspreview`,`downloadstatus`,`sdcardpath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LpOverviewEntity value) {
        if (value.getLpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLpId());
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
        if (value.getSectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSectionId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionName());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getContentId());
        }
        if (value.getContentName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentName());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentType());
        }
        if (value.getContentMode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getContentMode());
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDisplayOrder());
        }
        // isLocked is a nullable Boolean, so it goes through a three-way conversion: null stays
        // NULL, true binds 1 and false binds 0. The read path reverses this, treating any nonzero
        // value as true.
        final Integer _tmp;
        if (value.isLocked() == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // isViewed, isCertification, isFree and isDemo are bound as plain integers with no boolean
        // conversion, so whatever number the entity holds is stored unchanged.
        if (value.isViewed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isViewed());
        }
        if (value.getContentDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentDuration());
        }
        if (value.isCertification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isCertification());
        }
        if (value.getViewedPercentage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getViewedPercentage());
        }
        // isOffline and isUpdateAvailable are String values and are bound as text exactly as
        // given, unlike the integer flags around them.
        if (value.isOffline() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.isOffline());
        }
        if (value.getOfflineDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOfflineDays());
        }
        if (value.getOfflineEnabledDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOfflineEnabledDate());
        }
        if (value.getServerDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getServerDate());
        }
        if (value.getOfflineExpiredDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOfflineExpiredDate());
        }
        if (value.getValidity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getValidity());
        }
        if (value.getSize() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSize());
        }
        if (value.isUpdateAvailable() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isUpdateAvailable());
        }
        if (value.getAccessStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAccessStatus());
        }
        if (value.getStreamingType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStreamingType());
        }
        if (value.getLpCompleted() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getLpCompleted());
        }
        if (value.isFree() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.isFree());
        }
        if (value.isDemo() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.isDemo());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getThumbnailUrl());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getShortDescription());
        }
        if (value.getLongDesc() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLongDesc());
        }
        // hasPreview and downloadStatus are converted without a null check. Each always binds 1
        // for true or 0 for false and never NULL. getDownloadStatus later reads this column back.
        final int _tmp_1;
        _tmp_1 = value.getHasPreview() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDownloadStatus() ? 1 : 0;
        stmt.bindLong(33, _tmp_2);
        if (value.getSdCardPath() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSdCardPath());
        }
      }
    };
    // Update adapter whose handle() binds the entity and runs the UPDATE. It returns the
    // affected-row count, which the DAO methods below discard.
    this.__updateAdapterOfLpSectionEntity = new EntityDeletionOrUpdateAdapter<LpSectionEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on sectionid, which is bound twice: once as the new value in
        // SET and once as the key at index 6. Both come from the same getter, so this update can
        // never move a row to a different sectionid.
        return "UPDATE OR REPLACE `LpSectionEntity` SET `sectionid` = ?,`orgid` = ?,`userid` = ?,`lpid` = ?,`sectionname` = ? WHERE `sectionid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LpSectionEntity value) {
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSectionId());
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
        if (value.getLpId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLpId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionName());
        }
        // Index 6 is the WHERE key. If getSectionId is null, sectionid = NULL matches no row and
        // the update changes nothing.
        if (value.getSectionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSectionId());
        }
      }
    };
    // Overview update adapter. It binds 35 values: the 34 SET columns, then the contentid key.
    this.__updateAdapterOfLpOverviewEntity = new EntityDeletionOrUpdateAdapter<LpOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by contentid, bound last at index 35 after the 34 SET values. The SET
        // list repeats the insert columns in the same order.
        return "UPDATE OR REPLACE `LpOverviewEntity` SET `lpid` = ?,`orgid` = ?,`userid` = ?,`sectionid` = ?,`sectionname` = ?,`contentid` = ?,`contentname` = ?,`contentytpe` = ?,`contentmode` = ?,`displayorder` = ?,`islocked` = ?,`isviewed` = ?,`contentduration` = ?,`iscertification` = ?,`viewedpercentage` = ?,`isoffline` = ?,`offlinedays` = ?,`offlineenableddate` = ?,`serverdate` = ?,`offlineexpireddate` = ?,`validity` = ?,`size` = ?,`isupdateavailable` = ?,`accessstatus` = ?,`streamingtype` = ?,`lpcompleted` = ?,`isfree` = ?,`isdemo` = ?,`thumbnailurl` = ?,`shortdesc` = ?,`longdesc` = ?,`haspreview` = ?,`downloadstatus` = ?,`sdcardpath` = ? WHERE `contentid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LpOverviewEntity value) {
        if (value.getLpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLpId());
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
        if (value.getSectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSectionId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionName());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getContentId());
        }
        if (value.getContentName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentName());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentType());
        }
        if (value.getContentMode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getContentMode());
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDisplayOrder());
        }
        // Uses the same nullable-Boolean to 1/0/NULL conversion as the insert adapter, so inserted
        // and updated rows encode islocked the same way.
        final Integer _tmp;
        if (value.isLocked() == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.isViewed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isViewed());
        }
        if (value.getContentDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentDuration());
        }
        if (value.isCertification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isCertification());
        }
        if (value.getViewedPercentage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getViewedPercentage());
        }
        if (value.isOffline() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.isOffline());
        }
        if (value.getOfflineDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOfflineDays());
        }
        if (value.getOfflineEnabledDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOfflineEnabledDate());
        }
        if (value.getServerDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getServerDate());
        }
        if (value.getOfflineExpiredDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOfflineExpiredDate());
        }
        if (value.getValidity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getValidity());
        }
        if (value.getSize() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSize());
        }
        if (value.isUpdateAvailable() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isUpdateAvailable());
        }
        if (value.getAccessStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAccessStatus());
        }
        if (value.getStreamingType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStreamingType());
        }
        if (value.getLpCompleted() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getLpCompleted());
        }
        if (value.isFree() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.isFree());
        }
        if (value.isDemo() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.isDemo());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getThumbnailUrl());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getShortDescription());
        }
        if (value.getLongDesc() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLongDesc());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasPreview() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDownloadStatus() ? 1 : 0;
        stmt.bindLong(33, _tmp_2);
        if (value.getSdCardPath() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSdCardPath());
        }
        // Index 35 repeats contentid as the key. A null contentid updates no row, because SQL
        // equality against NULL is never true.
        if (value.getContentId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getContentId());
        }
      }
    };
    // This SQL lists its parameters as lpid, orgid, userid. deleteLpSection therefore binds its id
    // argument first, to fill the lpid slot.
    this.__preparedStmtOfDeleteLpSection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lpsectionentity WHERE lpid = ? and orgid = ? and userid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLpSection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lpsectionentity";
        return _query;
      }
    };
    // contentid comes first in this WHERE clause, so deleteLpOverviewContent binds its id argument
    // at index 1.
    this.__preparedStmtOfDeleteLpOverviewContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lpoverviewentity WHERE contentid = ? and orgid = ? and userid =?";
        return _query;
      }
    };
    // Same placeholder order as the section delete: lpid, then orgid, then userid.
    this.__preparedStmtOfDeleteLpOverview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lpoverviewentity WHERE lpid = ? and orgid = ? and userid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLpOverView = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lpoverviewentity";
        return _query;
      }
    };
  }

  // Inserts or replaces one section row and completes the continuation with Unit once the
  // transaction has ended.
  @Override
  public Object insertLpSection(final LpSectionEntity content,
      Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom to run the Callable in its transaction context. The
    // explicit begin and end calls inside still form the actual SQLite transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction opens before the insert and closes in finally. If bind or execute
        // throws, setTransactionSuccessful is skipped, endTransaction rolls the insert back, and
        // the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLpSectionEntity.insert(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes one overview row with insert-or-replace semantics. Calling it again for an existing key
  // overwrites the whole row, downloadstatus and sdcardpath included.
  @Override
  public Object insertLpOverviewContent(final LpOverviewEntity content,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLpOverviewEntity.insert(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the section whose sectionid equals the sectionid of content. If no such row exists,
  // nothing is written and no error is raised, because the row count from handle is discarded.
  @Override
  public Object updateLpSection(final LpSectionEntity content,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLpSectionEntity.handle(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the overview row whose contentid matches. Like updateLpSection it ignores how many
  // rows changed, so a missing row goes unnoticed.
  @Override
  public Object updateLpOverviewContent(final LpOverviewEntity content,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLpOverviewEntity.handle(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every section for the given id, orgId and userId and returns how many rows were
  // removed; the other deletes return Unit. Example: three stored sections for lpid 5, orgid 2 and
  // userid "u" give 3. A null argument gives 0, because = NULL never matches.
  @Override
  public Object deleteLpSection(final Integer orgId, final String userId, final Integer id,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before binding. The release in the finally block below
        // returns it for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLpSection.acquire();
        // Bind order follows the SQL placeholders (lpid, orgid, userid), not the Java parameter
        // order (orgId, userId, id).
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        _argIndex = 2;
        if (orgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, orgId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // Binding happens before the transaction opens. Only the execution is enclosed, since
        // binding reads or writes no table data.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows as an int. It is boxed into
          // the Integer that the continuation receives.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLpSection.release(_stmt);
        }
      }
    }, continuation);
  }

  // Overload with no filters. It empties the section table and returns Unit.
  @Override
  public Object deleteLpSection(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLpSection.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is discarded here, so callers cannot learn how many sections
          // were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllLpSection.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the overview row for one contentid within an org and user. Bind order is contentid,
  // orgid, userid, matching the SQL.
  @Override
  public Object deleteLpOverviewContent(final Integer orgId, final String userId,
      final Integer id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLpOverviewContent.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        _argIndex = 2;
        if (orgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, orgId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLpOverviewContent.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes all overview rows for one lpid, orgid and userid in a single statement. The number of
  // rows removed is not reported.
  @Override
  public Object deleteLpOverview(final Integer orgId, final String userId, final Integer id,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLpOverview.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        _argIndex = 2;
        if (orgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, orgId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLpOverview.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the overview table with no filter, so rows of every org and user are removed.
  @Override
  public Object deleteLpOverView(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLpOverView.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllLpOverView.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the sections stored for one lpid, orgid and userid as a list, which is empty when
  // nothing matches. The SQL has no ORDER BY, so list order is whatever SQLite yields.
  @Override
  public Object getLpSection(final Integer orgId, final String userId, final Integer lpId,
      Continuation<? super List<LpSectionEntity>> continuation) {
    final String _sql = "SELECT * FROM lpsectionentity WHERE lpid = ? and orgid = ? and userid =?";
    // RoomSQLiteQuery.acquire takes the argument count, 3 here, and hands out a query from Room's
    // shared pool. The query is bound now, on the caller's thread, but released only inside the
    // Callable after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lpId);
    }
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false flag means a plain read outside a transaction. CoroutinesRoom runs it off the
    // caller and resumes the caller with the list.
    return CoroutinesRoom.execute(__db, false, new Callable<List<LpSectionEntity>>() {
      @Override
      public List<LpSectionEntity> call() throws Exception {
        // Passing false to DBUtil.query skips copying the cursor into memory, and no cancellation
        // signal is given. The cursor is read directly and must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per query, before the loop. A missing column
          // throws IllegalArgumentException. Lookup by name keeps SELECT * independent of the
          // table's column order.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionid");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfLpId = CursorUtil.getColumnIndexOrThrow(_cursor, "lpid");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionname");
          // Presizing with getCount avoids growth during the loop. With no matching rows the loop
          // never runs, and an empty list is returned, never null.
          final List<LpSectionEntity> _result = new ArrayList<LpSectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LpSectionEntity _item;
            final Integer _tmpSectionId;
            // Integer columns are checked with isNull first because getInt returns a primitive.
            // This keeps a stored NULL as a null Integer in the entity instead of turning it into
            // a number.
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            final Integer _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final Integer _tmpLpId;
            if (_cursor.isNull(_cursorIndexOfLpId)) {
              _tmpLpId = null;
            } else {
              _tmpLpId = _cursor.getInt(_cursorIndexOfLpId);
            }
            final String _tmpSectionName;
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            // Values go to the constructor by position in this order: sectionid, orgid, userid,
            // lpid, sectionname.
            _item = new LpSectionEntity(_tmpSectionId,_tmpOrgId,_tmpUserId,_tmpLpId,_tmpSectionName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the query here, after the cursor is closed, returns it to Room's pool. The
          // statement must not be used after this point.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up a section by sectionid, orgid and userid and returns its sectionid, or null when no
  // row matches. The query selects the column it filters on, so a hit returns the argument itself.
  // Example: sectionId 7 with a matching row yields 7, and a miss yields null, so the result works
  // as a presence check.
  @Override
  public Object getSectionId(final Integer orgId, final String userId, final Integer sectionId,
      Continuation<? super Integer> continuation) {
    // Bind order is sectionid, orgid, userid, following the placeholders in this SQL.
    final String _sql = "SELECT sectionid FROM lpsectionentity WHERE sectionid = ? and orgid = ? and userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst returns false on an empty result, which leads to null. Only the first row
          // is read, and any later rows are ignored.
          if (_cursor.moveToFirst()) {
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
    }, continuation);
  }

  // Returns every overview row for one lpid, orgid and userid, mapping all 34 columns back into
  // LpOverviewEntity. The list is empty when nothing matches.
  @Override
  public Object getLpOverviewContent(final Integer orgId, final String userId,
      final Integer lpId, Continuation<? super List<LpOverviewEntity>> continuation) {
    final String _sql = "SELECT * FROM lpoverviewentity WHERE lpid = ? and orgid = ? and userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lpId);
    }
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<LpOverviewEntity>>() {
      @Override
      public List<LpOverviewEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These column names must stay in step with the names the two adapters write. A mismatch
          // makes getColumnIndexOrThrow fail the first time this runs.
          final int _cursorIndexOfLpId = CursorUtil.getColumnIndexOrThrow(_cursor, "lpid");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionid");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionname");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentid");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "contentname");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentytpe");
          final int _cursorIndexOfContentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentmode");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayorder");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "islocked");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isviewed");
          final int _cursorIndexOfContentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "contentduration");
          final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "iscertification");
          final int _cursorIndexOfViewedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedpercentage");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isoffline");
          final int _cursorIndexOfOfflineDays = CursorUtil.getColumnIndexOrThrow(_cursor, "offlinedays");
          final int _cursorIndexOfOfflineEnabledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineenableddate");
          final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverdate");
          final int _cursorIndexOfOfflineExpiredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineexpireddate");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfIsUpdateAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isupdateavailable");
          final int _cursorIndexOfAccessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accessstatus");
          final int _cursorIndexOfStreamingType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamingtype");
          final int _cursorIndexOfLpCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "lpcompleted");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isfree");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isdemo");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailurl");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortdesc");
          final int _cursorIndexOfLongDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "longdesc");
          final int _cursorIndexOfHasPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "haspreview");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadstatus");
          final int _cursorIndexOfSdCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sdcardpath");
          // Same presizing and empty-list behaviour as getLpSection.
          final List<LpOverviewEntity> _result = new ArrayList<LpOverviewEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LpOverviewEntity _item;
            final Integer _tmpLpId;
            if (_cursor.isNull(_cursorIndexOfLpId)) {
              _tmpLpId = null;
            } else {
              _tmpLpId = _cursor.getInt(_cursorIndexOfLpId);
            }
            final Integer _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final Integer _tmpSectionId;
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            final String _tmpSectionName;
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            final Integer _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final String _tmpContentName;
            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final Integer _tmpContentMode;
            if (_cursor.isNull(_cursorIndexOfContentMode)) {
              _tmpContentMode = null;
            } else {
              _tmpContentMode = _cursor.getInt(_cursorIndexOfContentMode);
            }
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            // islocked reverses the write conversion: NULL stays null, 0 becomes false, and any
            // other number becomes true, so a stored 2 also reads as locked.
            final Boolean _tmpIsLocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsLocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            }
            _tmpIsLocked = _tmp == null ? null : _tmp != 0;
            // isviewed, iscertification, isfree and isdemo come back as Integers unchanged,
            // matching how they were bound.
            final Integer _tmpIsViewed;
            if (_cursor.isNull(_cursorIndexOfIsViewed)) {
              _tmpIsViewed = null;
            } else {
              _tmpIsViewed = _cursor.getInt(_cursorIndexOfIsViewed);
            }
            final String _tmpContentDuration;
            _tmpContentDuration = _cursor.getString(_cursorIndexOfContentDuration);
            final Integer _tmpIsCertification;
            if (_cursor.isNull(_cursorIndexOfIsCertification)) {
              _tmpIsCertification = null;
            } else {
              _tmpIsCertification = _cursor.getInt(_cursorIndexOfIsCertification);
            }
            final Integer _tmpViewedPercentage;
            if (_cursor.isNull(_cursorIndexOfViewedPercentage)) {
              _tmpViewedPercentage = null;
            } else {
              _tmpViewedPercentage = _cursor.getInt(_cursorIndexOfViewedPercentage);
            }
            // isoffline and isupdateavailable are read back as Strings, matching their text
            // binding.
            final String _tmpIsOffline;
            _tmpIsOffline = _cursor.getString(_cursorIndexOfIsOffline);
            final String _tmpOfflineDays;
            _tmpOfflineDays = _cursor.getString(_cursorIndexOfOfflineDays);
            final String _tmpOfflineEnabledDate;
            _tmpOfflineEnabledDate = _cursor.getString(_cursorIndexOfOfflineEnabledDate);
            final String _tmpServerDate;
            _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
            final String _tmpOfflineExpiredDate;
            _tmpOfflineExpiredDate = _cursor.getString(_cursorIndexOfOfflineExpiredDate);
            final String _tmpValidity;
            _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            final String _tmpIsUpdateAvailable;
            _tmpIsUpdateAvailable = _cursor.getString(_cursorIndexOfIsUpdateAvailable);
            final String _tmpAccessStatus;
            _tmpAccessStatus = _cursor.getString(_cursorIndexOfAccessStatus);
            final String _tmpStreamingType;
            _tmpStreamingType = _cursor.getString(_cursorIndexOfStreamingType);
            final Integer _tmpLpCompleted;
            if (_cursor.isNull(_cursorIndexOfLpCompleted)) {
              _tmpLpCompleted = null;
            } else {
              _tmpLpCompleted = _cursor.getInt(_cursorIndexOfLpCompleted);
            }
            final Integer _tmpIsFree;
            if (_cursor.isNull(_cursorIndexOfIsFree)) {
              _tmpIsFree = null;
            } else {
              _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            }
            final Integer _tmpIsDemo;
            if (_cursor.isNull(_cursorIndexOfIsDemo)) {
              _tmpIsDemo = null;
            } else {
              _tmpIsDemo = _cursor.getInt(_cursorIndexOfIsDemo);
            }
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpLongDesc;
            _tmpLongDesc = _cursor.getString(_cursorIndexOfLongDesc);
            // haspreview and downloadstatus are read with getInt and no isNull check, then turned
            // into primitive booleans by testing for nonzero: 1 gives true and 0 gives false.
            final boolean _tmpHasPreview;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPreview);
            _tmpHasPreview = _tmp_1 != 0;
            final boolean _tmpDownloadStatus;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _tmpDownloadStatus = _tmp_2 != 0;
            final String _tmpSdCardPath;
            _tmpSdCardPath = _cursor.getString(_cursorIndexOfSdCardPath);
            // The 34 constructor arguments follow the order of the insert column list. A change to
            // the entity constructor's parameter order must be mirrored here.
            _item = new LpOverviewEntity(_tmpLpId,_tmpOrgId,_tmpUserId,_tmpSectionId,_tmpSectionName,_tmpContentId,_tmpContentName,_tmpContentType,_tmpContentMode,_tmpDisplayOrder,_tmpIsLocked,_tmpIsViewed,_tmpContentDuration,_tmpIsCertification,_tmpViewedPercentage,_tmpIsOffline,_tmpOfflineDays,_tmpOfflineEnabledDate,_tmpServerDate,_tmpOfflineExpiredDate,_tmpValidity,_tmpSize,_tmpIsUpdateAvailable,_tmpAccessStatus,_tmpStreamingType,_tmpLpCompleted,_tmpIsFree,_tmpIsDemo,_tmpThumbnailUrl,_tmpShortDescription,_tmpLongDesc,_tmpHasPreview,_tmpDownloadStatus,_tmpSdCardPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the contentid of the overview row that matches contentid, orgid and userid, or null if
  // there is none. Like getSectionId, it echoes its argument on a hit.
  @Override
  public Object getLpOverviewContentId(final Integer orgId, final String userId,
      final Integer contentId, Continuation<? super Integer> continuation) {
    // Same three-argument filter as getSectionId, applied to the overview table.
    final String _sql = "SELECT contentid FROM lpoverviewentity WHERE contentid = ? and orgid = ? and userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, contentId);
    }
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first row is read. The isNull branch is not taken on a hit, because a row
          // matches only when its contentid equals a non-null argument. A miss falls to the else
          // branch and gives null.
          if (_cursor.moveToFirst()) {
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
    }, continuation);
  }

  // Counts the overview rows with a non-null contentname for one lpid, orgid and userid. Unlike
  // the other methods it runs on the caller's thread and returns directly, so it blocks until the
  // query finishes.
  @Override
  public Integer getLPContentCount(final Integer orgId, final String userId,
      final Integer lpId) {
    // COUNT(contentname) skips rows whose contentname is NULL: three matching rows, one of them
    // with no name, give 2. COUNT always yields exactly one row, so the result is 0, not null,
    // when nothing matches or an argument is null.
    final String _sql = "SELECT COUNT(contentname) FROM lpoverviewentity WHERE lpid = ? and orgid = ? and userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lpId);
    }
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Throws IllegalStateException if the current thread is inside a suspending Room transaction,
    // where this blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT's single row means moveToFirst succeeds and getInt returns the count, so the null
      // branches are not reached for this SQL.
      if (_cursor.moveToFirst()) {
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

  // Returns the downloadstatus flag of one content row as a Boolean: a stored 1 gives true and 0
  // gives false. It returns null when no row matches contentid, orgid and userid.
  @Override
  public Object getDownloadStatus(final Integer orgId, final String userId,
      final Integer contentId, Continuation<? super Boolean> continuation) {
    // Bind order is contentid, orgid, userid, following the placeholders in this SQL.
    final String _sql = "SELECT downloadstatus FROM lpoverviewentity WHERE contentid = ? and orgid = ? and userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, contentId);
    }
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orgId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Like the other lookups, this read runs outside a transaction. The continuation receives
    // null, true or false.
    return CoroutinesRoom.execute(__db, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Any nonzero stored value reads as true. The null path covers only a NULL column,
            // which the adapters in this class never write, since they always bind 0 or 1 here.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
