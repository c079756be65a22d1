/*
 * Stores and loads HomePageSettings objects in the HomePageSettings table through Room, with
 * insert, update, delete-all and read-first operations that each take a Continuation. The
 * constructor builds three reusable statements on the shared RoomDatabase: an insert adapter, an
 * update adapter and a delete statement. Each operation wraps its work in a Callable and hands it
 * to CoroutinesRoom.execute. Each write runs inside a transaction that is ended in a finally
 * block, so an exception ends it without marking it successful. Nullable Boolean fields are
 * written as 1, 0 or NULL and read back the same way, so the SQL column order, the bind indexes
 * and the constructor arguments must stay in step.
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

import com.braravan.db.entity.HomePageSettings;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomePageSettingDao_Impl implements HomePageSettingDao {
  // All adapters, statements and queries run against this database, and every write begins and
  // ends its transaction on it.
  private final RoomDatabase __db;

  // Used only by insertHomePageSetting; it supplies the INSERT text and binds one object into its
  // eleven placeholders.
  private final EntityInsertionAdapter<HomePageSettings> __insertionAdapterOfHomePageSettings;

  // Used only by updateHomePageSetting; it binds the same eleven values as the insert and then the
  // id a second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<HomePageSettings> __updateAdapterOfHomePageSettings;

  // Used only by deleteHomePageSettings, which acquires it before its transaction and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHomePageSettings;

  public HomePageSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a new row that clashes with an existing row on a unique or primary
    // key constraint replaces that row instead of failing.
    this.__insertionAdapterOfHomePageSettings = new EntityInsertionAdapter<HomePageSettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HomePageSettings` (`dtcid`,`searchinheader`,`carouselcount`,`mostpopular`,`highestrated`,`channel`,`learningpath`,`searchplaceholder`,`recentlyadded`,`isawardsenabled`,`isnoticationenabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageSettings value) {
        // The id is a primitive int, so it is bound with no null check into placeholder 1, which
        // is the dtcid column.
        stmt.bindLong(1, value.getAdminSettingId());
        final Integer _tmp;
        // A nullable Boolean maps to 1 for true, 0 for false and NULL when absent; for example,
        // Boolean.FALSE binds 0. Placeholders 4 to 7 and 9 to 11 use the same pattern.
        if (value.getSearchInHeader() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSearchInHeader() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The carousel count is a nullable Integer, so it is bound as a long directly or as NULL,
        // with no 1/0 conversion.
        if (value.getCarouselCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCarouselCount());
        }
        final Integer _tmp_1;
        if (value.getMostPopular() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMostPopular() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHighestRated() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHighestRated() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getChannel() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getChannel() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getLearningPath() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getLearningPath() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        // The placeholder text is the only string column; it binds NULL when the value is absent.
        if (value.getSearchPlaceHolder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSearchPlaceHolder());
        }
        final Integer _tmp_5;
        if (value.getRecentlyAdded() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getRecentlyAdded() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        // Placeholder 10 fills the isawardsenabled column, and placeholder 11 fills the
        // isnoticationenabled column, spelled exactly as in the SQL text.
        if (value.isAwardsEnabled() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isAwardsEnabled() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isNotificationEnabled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isNotificationEnabled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_7);
        }
      }
    };
    // With UPDATE OR REPLACE, if the new values clash with another row on a uniqueness constraint,
    // that other row is removed so the update can go ahead.
    this.__updateAdapterOfHomePageSettings = new EntityDeletionOrUpdateAdapter<HomePageSettings>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `HomePageSettings` SET `dtcid` = ?,`searchinheader` = ?,`carouselcount` = ?,`mostpopular` = ?,`highestrated` = ?,`channel` = ?,`learningpath` = ?,`searchplaceholder` = ?,`recentlyadded` = ?,`isawardsenabled` = ?,`isnoticationenabled` = ? WHERE `dtcid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageSettings value) {
        // Placeholders 1 to 11 follow the SET list in the same order as the insert binding, so an
        // edit to one binder needs a matching edit to the other.
        stmt.bindLong(1, value.getAdminSettingId());
        final Integer _tmp;
        if (value.getSearchInHeader() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSearchInHeader() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getCarouselCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCarouselCount());
        }
        final Integer _tmp_1;
        if (value.getMostPopular() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMostPopular() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHighestRated() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHighestRated() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getChannel() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getChannel() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getLearningPath() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getLearningPath() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        if (value.getSearchPlaceHolder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSearchPlaceHolder());
        }
        final Integer _tmp_5;
        if (value.getRecentlyAdded() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getRecentlyAdded() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isAwardsEnabled() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isAwardsEnabled() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isNotificationEnabled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isNotificationEnabled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_7);
        }
        // Placeholder 12 fills WHERE dtcid = ?, so the row that matches is the one with this
        // object's id. Because SET writes that same id back, the key column does not change.
        stmt.bindLong(12, value.getAdminSettingId());
      }
    };
    // The statement has no WHERE clause, so it empties the whole table.
    this.__preparedStmtOfDeleteHomePageSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM homepagesettings";
        return _query;
      }
    };
  }

  @Override
  public Object insertHomePageSetting(final HomePageSettings homePageSettings,
      Continuation<? super Unit> continuation) {
    // The true argument marks the work as transactional to CoroutinesRoom; the callable still
    // begins and ends its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

        __db.beginTransaction();
        try {
          // The adapter binds the object through its bind method and then runs the INSERT OR
          // REPLACE.
          __insertionAdapterOfHomePageSettings.insert(homePageSettings);
          // This line is reached only if the insert did not throw; without it, endTransaction
          // would discard the insert.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateHomePageSetting(final HomePageSettings homePageSettings,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is ignored here. If no row has this
          // id, nothing changes and no error is raised.
          __updateAdapterOfHomePageSettings.handle(homePageSettings);
          // The update is kept only when this line runs; if handle throws, endTransaction in the
          // finally block discards the change.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteHomePageSettings(Continuation<? super Unit> continuation) {
    // The delete runs through the same transactional CoroutinesRoom path as the insert and update.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the try block, and the finally block releases it even
        // when the delete throws, so the shared statement can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomePageSettings.acquire();

        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is discarded; an empty
          // table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement is handed back only once the
          // transaction is closed.
          __preparedStmtOfDeleteHomePageSettings.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getHomePageSetting(Continuation<? super HomePageSettings> continuation) {
    // The query has no ORDER BY or LIMIT; only the first row the cursor returns becomes the
    // result.
    final String _sql = "SELECT * FROM homepagesettings";
    // The second argument is the number of bind arguments, which is zero because the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument marks this read as non-transactional.
    return CoroutinesRoom.execute(__db, false, new Callable<HomePageSettings>() {
      @Override
      public HomePageSettings call() throws Exception {

        // The false argument means the cursor is not copied first, and the null argument means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws before any row is read.
          final int _cursorIndexOfAdminSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtcid");
          final int _cursorIndexOfSearchInHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "searchinheader");
          final int _cursorIndexOfCarouselCount = CursorUtil.getColumnIndexOrThrow(_cursor, "carouselcount");
          final int _cursorIndexOfMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "mostpopular");
          final int _cursorIndexOfHighestRated = CursorUtil.getColumnIndexOrThrow(_cursor, "highestrated");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfLearningPath = CursorUtil.getColumnIndexOrThrow(_cursor, "learningpath");
          final int _cursorIndexOfSearchPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "searchplaceholder");
          final int _cursorIndexOfRecentlyAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyadded");
          final int _cursorIndexOfAwardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isawardsenabled");
          final int _cursorIndexOfIsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isnoticationenabled");
          final HomePageSettings _result;
          // An empty table gives a null result. With several rows, only the first is turned into
          // an object and the rest are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpAdminSettingId;
            // dtcid is read with getInt and no NULL check, so a NULL there would come back as 0.
            _tmpAdminSettingId = _cursor.getInt(_cursorIndexOfAdminSettingId);
            final Boolean _tmpSearchInHeader;
            final Integer _tmp;
            // isNull is checked before getInt because getInt on NULL returns 0, which would read
            // as false. Stored 1 gives TRUE, 0 gives FALSE, NULL gives null, and any other
            // non-zero value, such as 2, also gives TRUE.
            if (_cursor.isNull(_cursorIndexOfSearchInHeader)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSearchInHeader);
            }
            if (_tmp == null) {
              _tmpSearchInHeader = null;
            } else {
              _tmpSearchInHeader = _tmp != 0;
            }
            final Integer _tmpCarouselCount;
            // The carousel count keeps NULL as null instead of becoming 0, which matches how it
            // was bound.
            if (_cursor.isNull(_cursorIndexOfCarouselCount)) {
              _tmpCarouselCount = null;
            } else {
              _tmpCarouselCount = _cursor.getInt(_cursorIndexOfCarouselCount);
            }
            final Boolean _tmpMostPopular;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMostPopular)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMostPopular);
            }
            if (_tmp_1 == null) {
              _tmpMostPopular = null;
            } else {
              _tmpMostPopular = _tmp_1 != 0;
            }
            final Boolean _tmpHighestRated;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHighestRated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHighestRated);
            }
            if (_tmp_2 == null) {
              _tmpHighestRated = null;
            } else {
              _tmpHighestRated = _tmp_2 != 0;
            }
            final Boolean _tmpChannel;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfChannel);
            }
            if (_tmp_3 == null) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _tmp_3 != 0;
            }
            final Boolean _tmpLearningPath;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLearningPath)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfLearningPath);
            }
            if (_tmp_4 == null) {
              _tmpLearningPath = null;
            } else {
              _tmpLearningPath = _tmp_4 != 0;
            }
            final String _tmpSearchPlaceHolder;
            // getString returns null for a NULL column, so the placeholder text needs no separate
            // isNull check.
            _tmpSearchPlaceHolder = _cursor.getString(_cursorIndexOfSearchPlaceHolder);
            final Boolean _tmpRecentlyAdded;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRecentlyAdded)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRecentlyAdded);
            }
            if (_tmp_5 == null) {
              _tmpRecentlyAdded = null;
            } else {
              _tmpRecentlyAdded = _tmp_5 != 0;
            }
            final Boolean _tmpAwardsEnabled;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAwardsEnabled)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAwardsEnabled);
            }
            if (_tmp_6 == null) {
              _tmpAwardsEnabled = null;
            } else {
              _tmpAwardsEnabled = _tmp_6 != 0;
            }
            final Boolean _tmpIsNotificationEnabled;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsNotificationEnabled)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsNotificationEnabled);
            }
            if (_tmp_7 == null) {
              _tmpIsNotificationEnabled = null;
            } else {
              _tmpIsNotificationEnabled = _tmp_7 != 0;
            }
            // The arguments follow the constructor's parameter order, not the cursor's column
            // order; reordering the constructor would silently swap fields of the same type.
            _result = new HomePageSettings(_tmpAdminSettingId,_tmpSearchInHeader,_tmpCarouselCount,_tmpMostPopular,_tmpHighestRated,_tmpChannel,_tmpLearningPath,_tmpSearchPlaceHolder,_tmpRecentlyAdded,_tmpAwardsEnabled,_tmpIsNotificationEnabled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released even if reading a column throws,
          // so neither is left open by a failed read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
