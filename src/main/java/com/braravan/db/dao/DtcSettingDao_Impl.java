/*
 * Stores and reads one DtcSettings record in a SQLite table through Room, offering
 * insert-or-replace, update by id, delete-all and read-first operations as Kotlin suspend
 * functions. The constructor builds three reusable statement holders on the shared RoomDatabase:
 * an insertion adapter, an update adapter and a delete statement. Each write method runs one of
 * them inside its own transaction. Both adapters bind the entity's 24 properties in one fixed
 * column order, storing nullable Booleans as 1, 0 or NULL. The read method reverses that mapping
 * column by column into a new entity.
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

import com.braravan.db.entity.DtcSettings;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final  class DtcSettingDao_Impl implements DtcSettingDao {
  // Database handle shared by both adapters, the delete statement and the read query; every
  // transaction below begins and ends on it.
  private final RoomDatabase __db;

  // Built once and reused for every insert; each insert binds the given entity into the statement
  // built from createQuery.
  private final EntityInsertionAdapter<DtcSettings> __insertionAdapterOfDtcSettings;

  // Update adapter used by updateDtcSetting; its statement sets all 24 columns and then selects
  // the row by dtcid.
  private final EntityDeletionOrUpdateAdapter<DtcSettings> __updateAdapterOfDtcSettings;

  // Reusable DELETE statement; each use must acquire it and release it back, as deleteDtcSettings
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDtcSettings;

  // Creates the three statement holders against the same database, so inserts, updates and deletes
  // share its connection and transactions.
  public DtcSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtcSettings = new EntityInsertionAdapter<DtcSettings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if these values collide with an existing row on a uniqueness
        // constraint, SQLite deletes that row and writes this one, so inserting again acts as an
        // overwrite. The 24 placeholders are filled by position in bind below, so the column order
        // here and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `DtcSettings` (`dtcid`,`isofflineaccess`,`iscomment`,`isratings`,`isviews`,`isfavorites`,`israting`,`ismostpopular`,`ishighestrated`,`createddate`,`isactive`,`iscontenttype`,`takeassessmentenabled`,`gradeassessmentenabled`,`videoassessmentenable`,`gdprenable`,`istermsandcondition`,`gdprurl`,`termsconditionurl`,`termsandconditiontext`,`privacypolicytext`,`privacyrulestext`,`termsandconditionmessage`,`serverdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DtcSettings value) {
        // The id is an Integer, so bindLong receives it widened to long; a null id puts NULL into
        // dtcid.
        if (value.getAdminSettingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAdminSettingId());
        }
        // Checking isOfflineAccess for null before the ternary matters: unboxing a null Boolean in
        // value ? 1 : 0 would throw NullPointerException.
        final Integer _tmp;
        if (value.isOfflineAccess() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOfflineAccess() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.isComment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isComment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isRatings() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isRatings() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isViews() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isViews() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isFavorites() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isFavorites() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isRating() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isRating() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isMostPopular() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isMostPopular() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isHighestRated() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isHighestRated() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_7);
        }
        // createddate is bound as text exactly as the entity holds it; no date parsing or
        // formatting happens here.
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        final Integer _tmp_8;
        if (value.isActive() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isActive() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isContentType() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isContentType() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_9);
        }
        // The three assessment flags and the GDPR flag use get-prefixed accessors but follow the
        // same null-or-1/0 conversion as the is-prefixed flags.
        final Integer _tmp_10;
        if (value.getTakeAssessmentEnabled() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getTakeAssessmentEnabled() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getGradeAssessmentEnabled() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getGradeAssessmentEnabled() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getVideoAssessmentEnabled() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getVideoAssessmentEnabled() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getGdprEnabled() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getGdprEnabled() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.isTermsAndCondition() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.isTermsAndCondition() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_14);
        }
        // Indexes 18 to 24 are text columns, bound with bindString or NULL, with no length check
        // or trimming.
        if (value.getGdprUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGdprUrl());
        }
        if (value.getTermsAndConditionUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTermsAndConditionUrl());
        }
        if (value.getTermsAndConditionCheckboxText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTermsAndConditionCheckboxText());
        }
        if (value.getPrivacyPolicyCheckboxText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPrivacyPolicyCheckboxText());
        }
        if (value.getPrivacyRulesCheckboxText() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrivacyRulesCheckboxText());
        }
        if (value.getTermsAndConditionsMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTermsAndConditionsMessage());
        }
        // serverdate, like createddate, is kept as a raw string.
        if (value.getServerDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getServerDate());
        }
      }
    };
    // Update adapter: handle binds one entity and runs the UPDATE against the row whose dtcid
    // matches the entity's id.
    this.__updateAdapterOfDtcSettings = new EntityDeletionOrUpdateAdapter<DtcSettings>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 24 set every column, dtcid included, and placeholder 25 selects the
        // row. OR REPLACE means that if the new values collide with another row on a uniqueness
        // constraint, that other row is deleted instead of the update being aborted.
        return "UPDATE OR REPLACE `DtcSettings` SET `dtcid` = ?,`isofflineaccess` = ?,`iscomment` = ?,`isratings` = ?,`isviews` = ?,`isfavorites` = ?,`israting` = ?,`ismostpopular` = ?,`ishighestrated` = ?,`createddate` = ?,`isactive` = ?,`iscontenttype` = ?,`takeassessmentenabled` = ?,`gradeassessmentenabled` = ?,`videoassessmentenable` = ?,`gdprenable` = ?,`istermsandcondition` = ?,`gdprurl` = ?,`termsconditionurl` = ?,`termsandconditiontext` = ?,`privacypolicytext` = ?,`privacyrulestext` = ?,`termsandconditionmessage` = ?,`serverdate` = ? WHERE `dtcid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DtcSettings value) {
        if (value.getAdminSettingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAdminSettingId());
        }
        final Integer _tmp;
        if (value.isOfflineAccess() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOfflineAccess() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.isComment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isComment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isRatings() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isRatings() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isViews() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isViews() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isFavorites() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isFavorites() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isRating() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isRating() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isMostPopular() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isMostPopular() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isHighestRated() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isHighestRated() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_7);
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        final Integer _tmp_8;
        if (value.isActive() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isActive() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isContentType() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isContentType() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getTakeAssessmentEnabled() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getTakeAssessmentEnabled() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getGradeAssessmentEnabled() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getGradeAssessmentEnabled() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getVideoAssessmentEnabled() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getVideoAssessmentEnabled() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getGdprEnabled() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getGdprEnabled() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.isTermsAndCondition() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.isTermsAndCondition() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_14);
        }
        if (value.getGdprUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGdprUrl());
        }
        if (value.getTermsAndConditionUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTermsAndConditionUrl());
        }
        if (value.getTermsAndConditionCheckboxText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTermsAndConditionCheckboxText());
        }
        if (value.getPrivacyPolicyCheckboxText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPrivacyPolicyCheckboxText());
        }
        if (value.getPrivacyRulesCheckboxText() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrivacyRulesCheckboxText());
        }
        if (value.getTermsAndConditionsMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTermsAndConditionsMessage());
        }
        if (value.getServerDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getServerDate());
        }
        // Placeholder 25 is the WHERE key. With id 7, only the row whose dtcid is 7 changes. With
        // a null id the clause becomes dtcid = NULL, which SQL never treats as true, so no row is
        // updated.
        if (value.getAdminSettingId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAdminSettingId());
        }
      }
    };
    // Prepared once and shared; the SQL has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteDtcSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. SQLite table names are
        // case-insensitive, so dtcsettings names the same table as `DtcSettings` in the adapters.
        final String _query = "DELETE from dtcsettings";
        return _query;
      }
    };
  }

  @Override
  public Object insertDtcSetting(final DtcSettings dtcSettings,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Beginning before the insert means setTransactionSuccessful and endTransaction bracket
        // exactly this write. If insert throws, setTransactionSuccessful is skipped, and
        // endTransaction in finally then rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDtcSettings.insert(dtcSettings);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspend caller resumes with, matching a Kotlin function
          // that returns nothing.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDtcSetting(final DtcSettings dtcSettings,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds this one entity into the update statement and executes it; a failure here
          // skips setTransactionSuccessful, so the finally block rolls the change back.
          __updateAdapterOfDtcSettings.handle(dtcSettings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDtcSettings(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it goes back to the shared holder whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDtcSettings.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is not used here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDtcSettings.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDtcSetting(Continuation<? super DtcSettings> continuation) {
    // SELECT * returns every column; the code below finds each one by name rather than by
    // position.
    final String _sql = "SELECT * FROM dtcsettings";
    // Takes a pooled query object sized for zero bind arguments, since the SQL has none. It is
    // taken outside the Callable and released in its finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<DtcSettings>() {
      @Override
      public DtcSettings call() throws Exception {
        // false turns off copying the cursor and null passes no cancellation signal, so the cursor
        // reads straight from the database until it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read.
          // getColumnIndexOrThrow throws if a name is absent, so a table missing any of the 24
          // columns fails here instead of returning a partly filled entity.
          final int _cursorIndexOfAdminSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtcid");
          final int _cursorIndexOfIsOfflineAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isofflineaccess");
          final int _cursorIndexOfIsComment = CursorUtil.getColumnIndexOrThrow(_cursor, "iscomment");
          final int _cursorIndexOfIsRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "isratings");
          final int _cursorIndexOfIsViews = CursorUtil.getColumnIndexOrThrow(_cursor, "isviews");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavorites");
          final int _cursorIndexOfIsRating = CursorUtil.getColumnIndexOrThrow(_cursor, "israting");
          final int _cursorIndexOfIsMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "ismostpopular");
          final int _cursorIndexOfIsHighestRated = CursorUtil.getColumnIndexOrThrow(_cursor, "ishighestrated");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
          final int _cursorIndexOfIsContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "iscontenttype");
          final int _cursorIndexOfTakeAssessmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "takeassessmentenabled");
          final int _cursorIndexOfGradeAssessmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeassessmentenabled");
          final int _cursorIndexOfVideoAssessmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "videoassessmentenable");
          final int _cursorIndexOfGdprEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gdprenable");
          final int _cursorIndexOfIsTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "istermsandcondition");
          final int _cursorIndexOfGdprUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gdprurl");
          final int _cursorIndexOfTermsAndConditionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "termsconditionurl");
          final int _cursorIndexOfTermsAndConditionCheckboxText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsandconditiontext");
          final int _cursorIndexOfPrivacyPolicyCheckboxText = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicytext");
          final int _cursorIndexOfPrivacyRulesCheckboxText = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyrulestext");
          final int _cursorIndexOfTermsAndConditionsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "termsandconditionmessage");
          final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverdate");
          final DtcSettings _result;
          // Only the first row is mapped; any further rows are ignored. With no rows, moveToFirst
          // is false and the result is null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpAdminSettingId;
            // isNull is checked first because getInt has no way to return null; a NULL dtcid gives
            // a null id.
            if (_cursor.isNull(_cursorIndexOfAdminSettingId)) {
              _tmpAdminSettingId = null;
            } else {
              _tmpAdminSettingId = _cursor.getInt(_cursorIndexOfAdminSettingId);
            }
            final Boolean _tmpIsOfflineAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfflineAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfflineAccess);
            }
            // Reverses the write-side mapping: NULL gives null, 0 gives false and any other
            // integer gives true, so a stored 2 reads back as true.
            _tmpIsOfflineAccess = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsComment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsComment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsComment);
            }
            _tmpIsComment = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsRatings;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsRatings)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRatings);
            }
            _tmpIsRatings = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsViews;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsViews)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsViews);
            }
            _tmpIsViews = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsFavorites;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsFavorites)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorites);
            }
            _tmpIsFavorites = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpIsRating;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsRating)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsRating);
            }
            _tmpIsRating = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpIsMostPopular;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsMostPopular)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsMostPopular);
            }
            _tmpIsMostPopular = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIsHighestRated;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsHighestRated)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsHighestRated);
            }
            _tmpIsHighestRated = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpCreatedDate;
            // Text columns are read directly with getString, with no isNull check before the call.
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final Boolean _tmpIsActive;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpIsContentType;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsContentType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsContentType);
            }
            _tmpIsContentType = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpTakeAssessmentEnabled;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTakeAssessmentEnabled)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfTakeAssessmentEnabled);
            }
            _tmpTakeAssessmentEnabled = _tmp_10 == null ? null : _tmp_10 != 0;
            final Boolean _tmpGradeAssessmentEnabled;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfGradeAssessmentEnabled)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfGradeAssessmentEnabled);
            }
            _tmpGradeAssessmentEnabled = _tmp_11 == null ? null : _tmp_11 != 0;
            final Boolean _tmpVideoAssessmentEnabled;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfVideoAssessmentEnabled)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfVideoAssessmentEnabled);
            }
            _tmpVideoAssessmentEnabled = _tmp_12 == null ? null : _tmp_12 != 0;
            final Boolean _tmpGdprEnabled;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfGdprEnabled)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfGdprEnabled);
            }
            _tmpGdprEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
            final Boolean _tmpIsTermsAndCondition;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsTermsAndCondition)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsTermsAndCondition);
            }
            _tmpIsTermsAndCondition = _tmp_14 == null ? null : _tmp_14 != 0;
            final String _tmpGdprUrl;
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
            final String _tmpServerDate;
            _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
            // Values are passed by position in the same order as the INSERT column list. Many
            // neighbours share the Boolean type, so swapping two of them would still compile while
            // storing flags under the wrong properties.
            _result = new DtcSettings(_tmpAdminSettingId,_tmpIsOfflineAccess,_tmpIsComment,_tmpIsRatings,_tmpIsViews,_tmpIsFavorites,_tmpIsRating,_tmpIsMostPopular,_tmpIsHighestRated,_tmpCreatedDate,_tmpIsActive,_tmpIsContentType,_tmpTakeAssessmentEnabled,_tmpGradeAssessmentEnabled,_tmpVideoAssessmentEnabled,_tmpGdprEnabled,_tmpIsTermsAndCondition,_tmpGdprUrl,_tmpTermsAndConditionUrl,_tmpTermsAndConditionCheckboxText,_tmpPrivacyPolicyCheckboxText,_tmpPrivacyRulesCheckboxText,_tmpTermsAndConditionsMessage,_tmpServerDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both run even if mapping
          // throws partway through.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
