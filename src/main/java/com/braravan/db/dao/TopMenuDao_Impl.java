/*
 * Stores and loads TopMenu records in the SQLite table TopMenu through the Room library, behind
 * four suspending calls: insert-or-replace, update by the dtcid column, delete every row, and read
 * one row. The constructor builds three reusable statement holders that the write methods share,
 * while the read builds its own query on each call. Every call runs through
 * CoroutinesRoom.execute, with each write wrapped in an explicit transaction. On the way in,
 * nullable Boolean fields become 0, 1 or NULL, and the read turns them back. getTopMenu returns
 * null until a row exists and again after deleteTop.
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

import com.braravan.db.entity.TopMenu;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopMenuDao_Impl implements TopMenuDao {
  // Database that every statement, transaction and query in this class runs against; the adapters
  // below are built on it and share it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the way a TopMenu is bound to it; used only by
  // insertTopMenu.
  private final EntityInsertionAdapter<TopMenu> __insertionAdapterOfTopMenu;

  // Holds the UPDATE statement keyed on dtcid; used only by updateTopMenu.
  private final EntityDeletionOrUpdateAdapter<TopMenu> __updateAdapterOfTopMenu;

  // Holds the parameterless DELETE that empties the table; deleteTop acquires it and releases it
  // on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTop;

  // Builds all three statement holders once, so repeated calls reuse them instead of creating new
  // ones; the database must already be open for use when these methods run.
  public TopMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopMenu = new EntityInsertionAdapter<TopMenu>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four columns map one to one to the twenty-four placeholders, and bind below fills
        // them by position 1 to 24. With OR REPLACE, SQLite deletes any existing row that clashes
        // on a uniqueness constraint and inserts this one. A second insert with the same key
        // therefore overwrites the row rather than failing.
        return "INSERT OR REPLACE INTO `TopMenu` (`dtcid`,`orgid`,`userid`,`home`,`channel`,`favorite`,`subscription`,`learningpath`,`advancesearch`,`catalog`,`ishomeenabled`,`ischanneenabled`,`isfavoriteenabled`,`issubcriptionenabled`,`islearningpathenabled`,`isadvancesearchenabled`,`library`,`ismobilelibrary`,`mobilelibrary`,`iscatalogenabled`,`isassessmentenabled`,`awards`,`isawardsenabled`,`isnotificationenabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopMenu value) {
        // The dtcid column takes its value from getAdminSettingId; a null id binds SQL NULL rather
        // than throwing.
        if (value.getAdminSettingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAdminSettingId().longValue());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgId().longValue());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getHome() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHome());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannel());
        }
        if (value.getFavorite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFavorite());
        }
        if (value.getSubscription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubscription());
        }
        if (value.getLearningPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLearningPath());
        }
        if (value.getAdvanceSearch() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdvanceSearch());
        }
        if (value.getCatalog() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatalog());
        }
        // Nullable Boolean flags are stored as integers so that three states survive: true binds
        // 1, false binds 0 and null binds NULL. The temporary Integer keeps the null case apart
        // from false.
        final Integer _tmp;
        if (value.isHomeEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isHomeEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Integer _tmp_1;
        if (value.isChannelEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isChannelEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isFavoriteEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isFavoriteEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isSubscriptionEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isSubscriptionEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isLearningPathEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isLearningPathEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isAdvanceSearchEnabled() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isAdvanceSearchEnabled() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        if (value.getLibrary() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLibrary());
        }
        final Integer _tmp_6;
        if (value.isMobileLibrary() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isMobileLibrary() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_6);
        }
        if (value.getMobileLibrary() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobileLibrary());
        }
        final Integer _tmp_7;
        if (value.isCatalogEnabled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isCatalogEnabled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_7);
        }
        // Unlike the other is- flags, isAssessmentEnabled is an Integer bound as its own value
        // with no 0/1 mapping. A stored 2 stays 2, and getTopMenu reads it back as an Integer.
        if (value.isAssessmentEnabled() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.isAssessmentEnabled());
        }
        if (value.getAwards() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAwards());
        }
        final Integer _tmp_8;
        if (value.isAwardsEnabled() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isAwardsEnabled() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isNotificationEnabled() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isNotificationEnabled() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_9);
        }
      }
    };
    // The update path binds the same twenty-four fields in the same order as the insert, plus one
    // more for the WHERE clause.
    this.__updateAdapterOfTopMenu = new EntityDeletionOrUpdateAdapter<TopMenu>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 24 set the columns and placeholder 25 selects the row by dtcid. OR
        // REPLACE means an update that breaks a uniqueness constraint deletes the clashing row
        // instead of aborting.
        return "UPDATE OR REPLACE `TopMenu` SET `dtcid` = ?,`orgid` = ?,`userid` = ?,`home` = ?,`channel` = ?,`favorite` = ?,`subscription` = ?,`learningpath` = ?,`advancesearch` = ?,`catalog` = ?,`ishomeenabled` = ?,`ischanneenabled` = ?,`isfavoriteenabled` = ?,`issubcriptionenabled` = ?,`islearningpathenabled` = ?,`isadvancesearchenabled` = ?,`library` = ?,`ismobilelibrary` = ?,`mobilelibrary` = ?,`iscatalogenabled` = ?,`isassessmentenabled` = ?,`awards` = ?,`isawardsenabled` = ?,`isnotificationenabled` = ? WHERE `dtcid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopMenu value) {
        if (value.getAdminSettingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAdminSettingId().longValue());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgId().longValue());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getHome() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHome());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannel());
        }
        if (value.getFavorite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFavorite());
        }
        if (value.getSubscription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubscription());
        }
        if (value.getLearningPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLearningPath());
        }
        if (value.getAdvanceSearch() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdvanceSearch());
        }
        if (value.getCatalog() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatalog());
        }
        final Integer _tmp;
        if (value.isHomeEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isHomeEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Integer _tmp_1;
        if (value.isChannelEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isChannelEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isFavoriteEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isFavoriteEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isSubscriptionEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isSubscriptionEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isLearningPathEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isLearningPathEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isAdvanceSearchEnabled() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isAdvanceSearchEnabled() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        if (value.getLibrary() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLibrary());
        }
        final Integer _tmp_6;
        if (value.isMobileLibrary() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isMobileLibrary() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_6);
        }
        if (value.getMobileLibrary() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobileLibrary());
        }
        final Integer _tmp_7;
        if (value.isCatalogEnabled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isCatalogEnabled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_7);
        }
        if (value.isAssessmentEnabled() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.isAssessmentEnabled());
        }
        if (value.getAwards() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAwards());
        }
        final Integer _tmp_8;
        if (value.isAwardsEnabled() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isAwardsEnabled() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isNotificationEnabled() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isNotificationEnabled() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_9);
        }
        // The 25th parameter is the id again, so the row is found by its current dtcid and dtcid
        // is rewritten to the same value. If the id is null, the clause becomes dtcid = NULL,
        // which matches no row in SQL, so nothing is updated and no error is raised.
        if (value.getAdminSettingId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAdminSettingId().longValue());
        }
      }
    };
    // Shared statement with no parameters; the holder can reuse one compiled statement between
    // calls.
    this.__preparedStmtOfDeleteTop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats table names without regard to case, so topmenu names the same table as
        // `TopMenu`. With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM topmenu";
        return _query;
      }
    };
  }

  // Returns either Unit or the coroutine suspension marker, as suspending functions do at the Java
  // level. Passing true asks CoroutinesRoom to run the body in Room's transaction context.
  @Override
  public Object insertTopMenu(final TopMenu topMenu, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all or nothing. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // Binds topMenu through the adapter's bind method and runs the INSERT OR REPLACE; the
          // returned row id is not used.
          __insertionAdapterOfTopMenu.insert(topMenu);
          // Marking success before endTransaction is what makes endTransaction commit rather than
          // roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction opened above is always closed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same suspending and transaction pattern as insertTopMenu, but it changes only an existing row
  // whose dtcid matches.
  @Override
  public Object updateTopMenu(final TopMenu topMenu, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity. If no row has a matching dtcid, zero rows
          // change and the call still completes normally.
          __updateAdapterOfTopMenu.handle(topMenu);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the table inside a transaction; afterwards getTopMenu returns null until something is
  // inserted again.
  @Override
  public Object deleteTop(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and is released only in finally,
        // after endTransaction, so it goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTop.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is not given back while the
          // transaction that used it is still open.
          __preparedStmtOfDeleteTop.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads at most one TopMenu; the query text takes no arguments, so the result depends only on
  // what the table holds.
  @Override
  public Object getTopMenu(final Continuation<? super TopMenu> continuation) {
    final String _sql = "SELECT * FROM topmenu";
    // Zero is the number of bind arguments. The query object is released in the finally block
    // below once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the read runs without Room's transaction context, unlike the three
    // writes.
    return CoroutinesRoom.execute(__db, false, new Callable<TopMenu>() {
      @Override
      public TopMenu call() throws Exception {
        // Runs the SELECT and returns a cursor that must be closed; the finally block closes it
        // whether or not reading succeeds.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column index by name once, before any row is read. If the table lacks a
          // named column, this throws and no TopMenu is built.
          final int _cursorIndexOfAdminSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtcid");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final int _cursorIndexOfLearningPath = CursorUtil.getColumnIndexOrThrow(_cursor, "learningpath");
          final int _cursorIndexOfAdvanceSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "advancesearch");
          final int _cursorIndexOfCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog");
          final int _cursorIndexOfIsHomeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ishomeenabled");
          // Column names are looked up exactly as the insert and update statements spell them, so
          // all three must stay in step for a round trip to work.
          final int _cursorIndexOfIsChannelEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ischanneenabled");
          final int _cursorIndexOfIsFavoriteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavoriteenabled");
          final int _cursorIndexOfIsSubscriptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "issubcriptionenabled");
          final int _cursorIndexOfIsLearningPathEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "islearningpathenabled");
          final int _cursorIndexOfIsAdvanceSearchEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isadvancesearchenabled");
          final int _cursorIndexOfLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "library");
          final int _cursorIndexOfIsMobileLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "ismobilelibrary");
          final int _cursorIndexOfMobileLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilelibrary");
          final int _cursorIndexOfIsCatalogEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "iscatalogenabled");
          final int _cursorIndexOfIsAssessmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isassessmentenabled");
          final int _cursorIndexOfAwards = CursorUtil.getColumnIndexOrThrow(_cursor, "awards");
          final int _cursorIndexOfIsAwardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isawardsenabled");
          final int _cursorIndexOfIsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isnotificationenabled");
          final TopMenu _result;
          // Only the first row is turned into a TopMenu. An empty table gives null, and any
          // further rows are ignored. With no ORDER BY, SQLite does not promise which row comes
          // first when there are several.
          if (_cursor.moveToFirst()) {
            final Integer _tmpAdminSettingId;
            if (_cursor.isNull(_cursorIndexOfAdminSettingId)) {
              _tmpAdminSettingId = null;
            } else {
              // The two integer key columns are checked with isNull first, so a stored NULL comes
              // back as a null Integer rather than 0.
              _tmpAdminSettingId = _cursor.getInt(_cursorIndexOfAdminSettingId);
            }
            final Integer _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
            }
            final String _tmpUserId;
            // Text columns are read with getString directly, with no separate isNull check.
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpHome;
            _tmpHome = _cursor.getString(_cursorIndexOfHome);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpFavorite;
            _tmpFavorite = _cursor.getString(_cursorIndexOfFavorite);
            final String _tmpSubscription;
            _tmpSubscription = _cursor.getString(_cursorIndexOfSubscription);
            final String _tmpLearningPath;
            _tmpLearningPath = _cursor.getString(_cursorIndexOfLearningPath);
            final String _tmpAdvanceSearch;
            _tmpAdvanceSearch = _cursor.getString(_cursorIndexOfAdvanceSearch);
            final String _tmpCatalog;
            _tmpCatalog = _cursor.getString(_cursorIndexOfCatalog);
            final Boolean _tmpIsHomeEnabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHomeEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHomeEnabled);
            }
            // Reverses the 0/1 mapping used when binding: 0 gives false, any other value such as 1
            // or 2 gives true, and NULL gives null.
            _tmpIsHomeEnabled = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsChannelEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsChannelEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsChannelEnabled);
            }
            _tmpIsChannelEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsFavoriteEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsFavoriteEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavoriteEnabled);
            }
            _tmpIsFavoriteEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsSubscriptionEnabled;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSubscriptionEnabled)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubscriptionEnabled);
            }
            _tmpIsSubscriptionEnabled = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsLearningPathEnabled;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsLearningPathEnabled)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsLearningPathEnabled);
            }
            _tmpIsLearningPathEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpIsAdvanceSearchEnabled;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsAdvanceSearchEnabled)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdvanceSearchEnabled);
            }
            _tmpIsAdvanceSearchEnabled = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpLibrary;
            _tmpLibrary = _cursor.getString(_cursorIndexOfLibrary);
            final Boolean _tmpIsMobileLibrary;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsMobileLibrary)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsMobileLibrary);
            }
            _tmpIsMobileLibrary = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpMobileLibrary;
            _tmpMobileLibrary = _cursor.getString(_cursorIndexOfMobileLibrary);
            final Boolean _tmpIsCatalogEnabled;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsCatalogEnabled)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsCatalogEnabled);
            }
            _tmpIsCatalogEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
            // Read as a plain Integer with no conversion to Boolean, matching how the field is
            // bound on insert and update.
            final Integer _tmpIsAssessmentEnabled;
            if (_cursor.isNull(_cursorIndexOfIsAssessmentEnabled)) {
              _tmpIsAssessmentEnabled = null;
            } else {
              _tmpIsAssessmentEnabled = _cursor.getInt(_cursorIndexOfIsAssessmentEnabled);
            }
            final String _tmpAwards;
            _tmpAwards = _cursor.getString(_cursorIndexOfAwards);
            final Boolean _tmpIsAwardsEnabled;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsAwardsEnabled)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsAwardsEnabled);
            }
            _tmpIsAwardsEnabled = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpIsNotificationEnabled;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsNotificationEnabled)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsNotificationEnabled);
            }
            _tmpIsNotificationEnabled = _tmp_9 == null ? null : _tmp_9 != 0;
            // Arguments are passed by position in the order of TopMenu's constructor. Swapping two
            // values of the same type, such as two Strings, would compile but put data in the
            // wrong fields.
            _result = new TopMenu(_tmpAdminSettingId,_tmpOrgId,_tmpUserId,_tmpHome,_tmpChannel,_tmpFavorite,_tmpSubscription,_tmpLearningPath,_tmpAdvanceSearch,_tmpCatalog,_tmpIsHomeEnabled,_tmpIsChannelEnabled,_tmpIsFavoriteEnabled,_tmpIsSubscriptionEnabled,_tmpIsLearningPathEnabled,_tmpIsAdvanceSearchEnabled,_tmpLibrary,_tmpIsMobileLibrary,_tmpMobileLibrary,_tmpIsCatalogEnabled,_tmpIsAssessmentEnabled,_tmpAwards,_tmpIsAwardsEnabled,_tmpIsNotificationEnabled);
          } else {
            // An empty table yields null rather than an exception, so callers must handle a
            // missing TopMenu.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released on every path, including when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
