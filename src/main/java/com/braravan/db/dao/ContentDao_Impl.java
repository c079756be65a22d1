/*
 * Persists and reads ContentEntity rows in a Room (SQLite) table, each row holding 48 columns that
 * describe one content item for one organisation and user. All write paths (insert, update, two
 * deletes) run inside a database transaction through CoroutinesRoom.execute, so callers suspend
 * until the work finishes. The reads list rows, count titles or look up one id, and all of them
 * filter on the same orgid and userid pair. Nullable Boolean fields are stored as 1/0 integers and
 * turned back into Boolean on read, while Integer, Float and String fields are bound and read
 * directly. Column order in the insert and update SQL must stay in step with the bind order and
 * with the ContentEntity constructor used on read.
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

import com.braravan.db.entity.ContentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ContentDao against one RoomDatabase. The adapters and shared statements are built
 * once in the constructor and reused on every call, so the SQL text and the bind code below must
 * change together whenever a column is added, removed or reordered.
 */
public final class ContentDao_Impl implements ContentDao {
    /**
     * The database every query and transaction here runs on. The adapters and shared statements
     * are created against this same instance, so they all share its connection handling and
     * transaction state.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement for a whole entity; insertContent uses it.
     */
    private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity;

    /**
     * Builds and binds the UPDATE OR REPLACE statement keyed on the id column; updateContent uses
     * it through handle().
     */
    private final EntityDeletionOrUpdateAdapter<ContentEntity> __updateAdapterOfContentEntity;

    /**
     * Reusable compiled statement that deletes one row matched by orgid, userid and id;
     * deleteContent acquires and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteContent;

    /**
     * Reusable compiled statement that deletes every row for an orgid and userid pair;
     * deleteContentTable acquires and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteContentTable;

    /**
     * Only wires up the adapters and shared statements. No SQL runs here: each createQuery is
     * called later, when an adapter or statement first needs its compiled statement.
     */
    public ContentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The bind method fills the 48 placeholders by position, so the n-th column in the INSERT
        // column list receives the n-th bind call. Swapping two binds would silently store values
        // in the wrong columns.
        this.__insertionAdapterOfContentEntity = new EntityInsertionAdapter<ContentEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a unique or primary key constraint get
                // deleted and replaced by the new one, so inserting an entity whose key already
                // exists overwrites the stored row instead of failing.
                return "INSERT OR REPLACE INTO `ContentEntity` (`id`,`orgid`,`userid`,`title`,`contentcountorview`,`ratings`,`setaccessid`,`permissionid`,`filetype`,`iscustom`,`thumnailurl`,`iscrcontent`,`totalcount`,`contentduration`,`channelid`,`titlewithouttrim`,`demoaccess`,`isautoclipenabled`,`usercount`,`subcribestatus`,`isdescription`,`isfree`,`contentname`,`isoffline`,`offlinedays`,`offlineenableddate`,`serverdate`,`offlineexpireddate`,`validity`,`size`,`isupdateavailable`,`accessstatus`,`viewstatus`,`isfavourite`,`filepathurl`,`basepage`,`offlinezipurl`,`watermark`,`watermarkfontcolor`,`watermarkfontsize`,`watermarkopacity`,`watermarkposition`,`totalviews`,`totalrated`,`averagerating`,`keyvalue`,`sdcardfilepath`,`islp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable field is checked first and written as SQL NULL when absent. Otherwise
            // it goes in with the bind type that matches its Java type: bindLong for Integer,
            // bindDouble for Float, bindString for String, and 1/0 for Boolean.
            @Override
            public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
                // Parameter 1 is the `id` column and takes getTitleId(). The same value is read
                // back from `id` into the first constructor argument in getContent.
                if (value.getTitleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTitleId());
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
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getViewCount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getViewCount());
                }
                // Rating is bound with bindDouble, so the value is widened from its numeric type
                // to a double when stored. getContent reads it back with getFloat.
                if (value.getRating() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getRating());
                }
                if (value.getSetAccessId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSetAccessId());
                }
                if (value.getPermissionId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPermissionId());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFileType());
                }
                // isCustom() is bound with bindString, so despite its name it yields a String that
                // is stored as text, not as a 1/0 flag.
                if (value.isCustom() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.isCustom());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getThumbnailUrl());
                }
                // isCrContent() is also a String bound as text, unlike the Boolean flags converted
                // further down.
                if (value.isCrContent() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.isCrContent());
                }
                if (value.getTotalCount() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTotalCount());
                }
                if (value.getContentDuration() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContentDuration());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getChannelId());
                }
                if (value.getTitleWithoutTrim() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTitleWithoutTrim());
                }
                if (value.getDemoAccess() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getDemoAccess());
                }
                // SQLite has no boolean type, so each nullable Boolean goes through a temporary
                // Integer: null stays NULL, true becomes 1 and false becomes 0. For example,
                // isAutoClipEnabled() == false binds the long 0 at parameter 18.
                final Integer _tmp;
                if (value.isAutoClipEnabled() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isAutoClipEnabled() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp);
                }
                if (value.getUserCount() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getUserCount());
                }
                // getSubcribeStatus() goes to the `subcribestatus` column; the spelling must match
                // the column name in the SQL above.
                if (value.getSubcribeStatus() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getSubcribeStatus());
                }
                if (value.getIsdescription() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getIsdescription());
                }
                // Same null-to-NULL, true-to-1, false-to-0 conversion for isFree() at parameter
                // 22.
                final Integer _tmp_1;
                if (value.isFree() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isFree() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_1);
                }
                if (value.getContentName() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getContentName());
                }
                // isOffline() is converted the same way and bound at parameter 24.
                final Integer _tmp_2;
                if (value.isOffline() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isOffline() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_2);
                }
                // Offline days and the enabled, server and expired dates (parameters 25 to 28) are
                // all stored as plain strings. No parsing or validation happens here.
                if (value.getOfflineDays() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getOfflineDays());
                }
                if (value.getOfflineEnabledDate() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getOfflineEnabledDate());
                }
                if (value.getServerDate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getServerDate());
                }
                if (value.getOfflineExpiredDate() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getOfflineExpiredDate());
                }
                if (value.getValidity() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getValidity());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getSize());
                }
                // isUpdateAvailabe() is converted to 1/0 for the `isupdateavailable` column at
                // parameter 31.
                final Integer _tmp_3;
                if (value.isUpdateAvailabe() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isUpdateAvailabe() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_3);
                }
                // getAccessStatus() returns a nullable Boolean, so accessstatus is stored as 1/0
                // like the is-prefixed flags.
                final Integer _tmp_4;
                if (value.getAccessStatus() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getAccessStatus() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmp_4);
                }
                // getStatus() is stored in the `viewstatus` column, not a column named status.
                // getContent reads `viewstatus` back into the same constructor slot.
                if (value.getStatus() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getStatus());
                }
                final Integer _tmp_5;
                if (value.isFavourite() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.isFavourite() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, _tmp_5);
                }
                if (value.getFilePathUrl() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getFilePathUrl());
                }
                // getBase() fills the `basepage` column at parameter 36.
                if (value.getBase() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getBase());
                }
                if (value.getOfflineZipUrl() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getOfflineZipUrl());
                }
                if (value.getWaterMark() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getWaterMark());
                }
                if (value.getWaterMarkFontColor() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getWaterMarkFontColor());
                }
                if (value.getWaterMarkFontSize() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getWaterMarkFontSize());
                }
                if (value.getWaterMarkOpacity() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getWaterMarkOpacity());
                }
                if (value.getWaterMarkPosition() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getWaterMarkPosition());
                }
                if (value.getTotalViews() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getTotalViews());
                }
                if (value.getTotalRated() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getTotalRated());
                }
                if (value.getAverageRating() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getAverageRating());
                }
                if (value.getKeyValue() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getKeyValue());
                }
                if (value.getSdCardPath() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getSdCardPath());
                }
                // isLp() is the last column, islp at parameter 48, which closes the 48
                // placeholders in the INSERT.
                final Integer _tmp_6;
                if (value.isLp() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.isLp() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindLong(48, _tmp_6);
                }
            }
        };
        // The update adapter binds the same 48 columns in the same order as the insert adapter,
        // plus a 49th parameter for the WHERE clause. The two bind blocks must be kept identical
        // for positions 1 to 48.
        this.__updateAdapterOfContentEntity = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on `id`, and `id` itself is also rewritten with the same value.
                // OR REPLACE removes any other row whose unique constraint clashes with the new
                // values instead of aborting the update.
                return "UPDATE OR REPLACE `ContentEntity` SET `id` = ?,`orgid` = ?,`userid` = ?,`title` = ?,`contentcountorview` = ?,`ratings` = ?,`setaccessid` = ?,`permissionid` = ?,`filetype` = ?,`iscustom` = ?,`thumnailurl` = ?,`iscrcontent` = ?,`totalcount` = ?,`contentduration` = ?,`channelid` = ?,`titlewithouttrim` = ?,`demoaccess` = ?,`isautoclipenabled` = ?,`usercount` = ?,`subcribestatus` = ?,`isdescription` = ?,`isfree` = ?,`contentname` = ?,`isoffline` = ?,`offlinedays` = ?,`offlineenableddate` = ?,`serverdate` = ?,`offlineexpireddate` = ?,`validity` = ?,`size` = ?,`isupdateavailable` = ?,`accessstatus` = ?,`viewstatus` = ?,`isfavourite` = ?,`filepathurl` = ?,`basepage` = ?,`offlinezipurl` = ?,`watermark` = ?,`watermarkfontcolor` = ?,`watermarkfontsize` = ?,`watermarkopacity` = ?,`watermarkposition` = ?,`totalviews` = ?,`totalrated` = ?,`averagerating` = ?,`keyvalue` = ?,`sdcardfilepath` = ?,`islp` = ? WHERE `id` = ?";
            }

            // Parameters 1 to 48 mirror the insert binding exactly; only the final id for the
            // WHERE clause is extra.
            @Override
            public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
                // Parameter 1 sets `id` in the SET list; parameter 49 below reuses the same getter
                // for the WHERE match.
                if (value.getTitleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTitleId());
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
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getViewCount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getViewCount());
                }
                if (value.getRating() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getRating());
                }
                if (value.getSetAccessId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSetAccessId());
                }
                if (value.getPermissionId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPermissionId());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFileType());
                }
                if (value.isCustom() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.isCustom());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getThumbnailUrl());
                }
                if (value.isCrContent() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.isCrContent());
                }
                if (value.getTotalCount() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTotalCount());
                }
                if (value.getContentDuration() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContentDuration());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getChannelId());
                }
                if (value.getTitleWithoutTrim() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTitleWithoutTrim());
                }
                if (value.getDemoAccess() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getDemoAccess());
                }
                // Same Boolean-to-1/0 conversion as in the insert adapter, applied to
                // isAutoClipEnabled() at parameter 18.
                final Integer _tmp;
                if (value.isAutoClipEnabled() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isAutoClipEnabled() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp);
                }
                if (value.getUserCount() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getUserCount());
                }
                if (value.getSubcribeStatus() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getSubcribeStatus());
                }
                if (value.getIsdescription() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getIsdescription());
                }
                final Integer _tmp_1;
                if (value.isFree() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isFree() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_1);
                }
                if (value.getContentName() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getContentName());
                }
                final Integer _tmp_2;
                if (value.isOffline() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isOffline() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_2);
                }
                if (value.getOfflineDays() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getOfflineDays());
                }
                if (value.getOfflineEnabledDate() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getOfflineEnabledDate());
                }
                if (value.getServerDate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getServerDate());
                }
                if (value.getOfflineExpiredDate() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getOfflineExpiredDate());
                }
                if (value.getValidity() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getValidity());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getSize());
                }
                final Integer _tmp_3;
                if (value.isUpdateAvailabe() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isUpdateAvailabe() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.getAccessStatus() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getAccessStatus() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmp_4);
                }
                // getStatus() again targets `viewstatus` at parameter 33, matching the insert
                // adapter.
                if (value.getStatus() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getStatus());
                }
                final Integer _tmp_5;
                if (value.isFavourite() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.isFavourite() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, _tmp_5);
                }
                if (value.getFilePathUrl() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getFilePathUrl());
                }
                if (value.getBase() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getBase());
                }
                if (value.getOfflineZipUrl() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getOfflineZipUrl());
                }
                if (value.getWaterMark() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getWaterMark());
                }
                if (value.getWaterMarkFontColor() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getWaterMarkFontColor());
                }
                if (value.getWaterMarkFontSize() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getWaterMarkFontSize());
                }
                if (value.getWaterMarkOpacity() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getWaterMarkOpacity());
                }
                if (value.getWaterMarkPosition() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getWaterMarkPosition());
                }
                if (value.getTotalViews() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getTotalViews());
                }
                if (value.getTotalRated() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getTotalRated());
                }
                if (value.getAverageRating() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getAverageRating());
                }
                if (value.getKeyValue() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getKeyValue());
                }
                if (value.getSdCardPath() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getSdCardPath());
                }
                final Integer _tmp_6;
                if (value.isLp() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.isLp() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindLong(48, _tmp_6);
                }
                // Parameter 49 is the WHERE `id` = ? value. If getTitleId() is null it binds NULL,
                // and since `id` = NULL is never true in SQL, no row is updated.
                if (value.getTitleId() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindLong(49, value.getTitleId());
                }
            }
        };
        // SharedSQLiteStatement compiles this DELETE once and hands out the same statement on
        // acquire. Each caller must release it after use so the next caller can take it.
        this.__preparedStmtOfDeleteContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Table name is written in lower case here but as `ContentEntity` in the adapters.
                // SQLite matches table names without regard to case, so both refer to the same
                // table.
                final String _query = "DELETE FROM contententity WHERE orgid = ? and userid =? and  id = ?";
                return _query;
            }
        };
        // Deletes every row of one organisation and user pair. The rows of other pairs are left
        // alone, so despite the name the table itself is not dropped or emptied.
        this.__preparedStmtOfDeleteContentTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With orgid or userid bound as NULL, the `= ?` comparison is never true, so no
                // rows are deleted.
                final String _query = "DELETE FROM contententity WHERE orgid = ? and userid =?";
                return _query;
            }
        };
    }

    /**
     * Suspends until the row is written. The Continuation parameter is the coroutine hook, and the
     * return value is whatever CoroutinesRoom.execute hands back for the suspended call.
     */
    @Override
    public Object insertContent(final ContentEntity contentEntity,
            Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the Callable as a transaction-scoped write on its
        // write executor. The explicit begin/end inside still frames the insert itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction is opened before the insert so that a failure leaves no partial
                // write.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfContentEntity.insert(contentEntity);
                    // Marks the transaction to commit. If insert throws, this line is skipped and
                    // endTransaction in finally rolls back instead.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both success and failure, so the transaction is always closed. It
                    // commits only if setTransactionSuccessful was reached.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspends until the update finishes. handle() reports how many rows changed, but that count
     * is discarded here, so a caller cannot tell whether any row matched the id.
     */
    @Override
    public Object updateContent(final ContentEntity contentEntity,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle() binds the entity through the update adapter and executes it. An
                    // entity whose id matches no row changes nothing and raises no error.
                    __updateAdapterOfContentEntity.handle(contentEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes at most the rows matching all three keys and returns the number of rows removed. For
     * example, orgid 5, userId "u1", id 42 yields 1 if such a row existed and 0 otherwise.
     */
    @Override
    public Object deleteContent(final Integer orgid, final String userId, final Integer id,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Takes the shared compiled DELETE. It must be released in the finally block
                // below, or later callers could not reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContent.acquire();
                int _argIndex = 1;
                // Each argument is bound by position in the order orgid, userid, id, matching the
                // three ? in the SQL. A null argument binds NULL, and the row then never matches.
                if (orgid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, orgid);
                }
                _argIndex = 2;
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                _argIndex = 3;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, id);
                }
                // Binding happens before the transaction starts. Only the execution itself sits
                // inside begin/end, so a failure rolls back the delete.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the count of rows the DELETE affected. It is
                    // boxed into the Integer the coroutine resumes with.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction, on both success and failure, so the shared
                    // statement goes back to the pool even when the delete throws.
                    __preparedStmtOfDeleteContent.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same acquire, bind, transaction, release sequence as deleteContent, but with two parameters
     * and without returning the deleted-row count.
     */
    @Override
    public Object deleteContentTable(final Integer orgid, final String userId,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentTable.acquire();
                int _argIndex = 1;
                if (orgid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, orgid);
                }
                _argIndex = 2;
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                __db.beginTransaction();
                try {
                    // The affected-row count is ignored. Callers resume with Unit whether zero or
                    // many rows were removed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteContentTable.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Unlike the other methods, this one is blocking: it runs on the calling thread and returns
     * the value directly rather than through a Continuation.
     */
    @Override
    public Integer getContentCount(final Integer orgid, final String userId) {
        // COUNT(title) counts only rows whose title is not NULL, so a row stored without a title
        // is not included even though it matches orgid and userid.
        final String _sql = "SELECT COUNT(title) FROM contententity WHERE orgid = ? and userid =?";
        // Takes a pooled query object sized for 2 bind arguments. It is returned to the pool by
        // release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (orgid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, orgid);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Room checks here that the call is not made inside a suspending transaction on this
        // thread and throws if it is, since a blocking read there could block that transaction's
        // work.
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no cancellation signal. The cursor must be closed in finally
        // whatever the outcome.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // A COUNT query always produces one row, so this branch normally runs and returns the
            // count, 0 when nothing matches. The null paths only guard against an unexpected empty
            // or NULL result.
            if(_cursor.moveToFirst()) {
                final Integer _tmp;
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
            // Cursor is closed before the query object is released, so the pooled statement is not
            // reused while its cursor is still open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row for the orgid and userid pair, each mapped to a ContentEntity, in whatever
     * order SQLite yields them since the query has no ORDER BY. No match gives an empty list, not
     * null.
     */
    @Override
    public Object getContent(final Integer orgid, final String userId,
            Continuation<? super List<ContentEntity>> continuation) {
        // The query object is built and bound on the calling thread. Execution and release happen
        // later inside the Callable, after the cursor is done.
        final String _sql = "SELECT * FROM contententity WHERE orgid = ? and userid =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (orgid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, orgid);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // false means the read does not need a transaction, so Room can run it on its query
        // executor.
        return CoroutinesRoom.execute(__db, false, new Callable<List<ContentEntity>>() {
            @Override
            public List<ContentEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop.
                    // getColumnIndexOrThrow throws if a column is absent, so a schema missing any
                    // of these 48 columns fails here rather than returning partly filled entities.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgid");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "contentcountorview");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
                    final int _cursorIndexOfSetAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "setaccessid");
                    final int _cursorIndexOfPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionid");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
                    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "iscustom");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumnailurl");
                    final int _cursorIndexOfIsCrContent = CursorUtil.getColumnIndexOrThrow(_cursor, "iscrcontent");
                    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcount");
                    final int _cursorIndexOfContentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "contentduration");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelid");
                    final int _cursorIndexOfTitleWithoutTrim = CursorUtil.getColumnIndexOrThrow(_cursor, "titlewithouttrim");
                    final int _cursorIndexOfDemoAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "demoaccess");
                    final int _cursorIndexOfIsAutoClipEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isautoclipenabled");
                    final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usercount");
                    final int _cursorIndexOfSubcribeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subcribestatus");
                    final int _cursorIndexOfIsdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "isdescription");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isfree");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "contentname");
                    final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isoffline");
                    final int _cursorIndexOfOfflineDays = CursorUtil.getColumnIndexOrThrow(_cursor, "offlinedays");
                    final int _cursorIndexOfOfflineEnabledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineenableddate");
                    final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverdate");
                    final int _cursorIndexOfOfflineExpiredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineexpireddate");
                    final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfIsUpdateAvailabe = CursorUtil.getColumnIndexOrThrow(_cursor, "isupdateavailable");
                    final int _cursorIndexOfAccessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accessstatus");
                    // The `viewstatus` column feeds the entity's status slot, matching how
                    // getStatus() is written by the adapters.
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewstatus");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
                    final int _cursorIndexOfFilePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "filepathurl");
                    // `basepage` maps back to the base field written by getBase().
                    final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "basepage");
                    final int _cursorIndexOfOfflineZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offlinezipurl");
                    final int _cursorIndexOfWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark");
                    final int _cursorIndexOfWaterMarkFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkfontcolor");
                    final int _cursorIndexOfWaterMarkFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkfontsize");
                    final int _cursorIndexOfWaterMarkOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkopacity");
                    final int _cursorIndexOfWaterMarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkposition");
                    final int _cursorIndexOfTotalViews = CursorUtil.getColumnIndexOrThrow(_cursor, "totalviews");
                    final int _cursorIndexOfTotalRated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalrated");
                    final int _cursorIndexOfAverageRating = CursorUtil.getColumnIndexOrThrow(_cursor, "averagerating");
                    final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "keyvalue");
                    final int _cursorIndexOfSdCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sdcardfilepath");
                    final int _cursorIndexOfIsLp = CursorUtil.getColumnIndexOrThrow(_cursor, "islp");
                    // The list is pre-sized to the cursor's row count, so the list does not need
                    // to grow during the loop.
                    final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so each pass handles exactly one
                    // row. The loop ends after the last row, or at once when there are none.
                    while(_cursor.moveToNext()) {
                        final ContentEntity _item;
                        final Integer _tmpTitleId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpTitleId = null;
                        } else {
                            // Integer columns are tested with isNull first, because getInt cannot
                            // express NULL and would otherwise turn a stored NULL into a number.
                            _tmpTitleId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final Integer _tmpOrgId;
                        if (_cursor.isNull(_cursorIndexOfOrgId)) {
                            _tmpOrgId = null;
                        } else {
                            _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
                        }
                        final String _tmpUserId;
                        // String columns are read with getString without an isNull check, so
                        // whatever the cursor returns for a NULL column goes straight into the
                        // entity.
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmpViewCount;
                        if (_cursor.isNull(_cursorIndexOfViewCount)) {
                            _tmpViewCount = null;
                        } else {
                            _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
                        }
                        final Float _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            // Rating was stored as a double and is read back with getFloat,
                            // narrowing it to the entity's Float field.
                            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                        }
                        final String _tmpSetAccessId;
                        _tmpSetAccessId = _cursor.getString(_cursorIndexOfSetAccessId);
                        final String _tmpPermissionId;
                        _tmpPermissionId = _cursor.getString(_cursorIndexOfPermissionId);
                        final String _tmpFileType;
                        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        final String _tmpIsCustom;
                        _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        final String _tmpIsCrContent;
                        _tmpIsCrContent = _cursor.getString(_cursorIndexOfIsCrContent);
                        final String _tmpTotalCount;
                        _tmpTotalCount = _cursor.getString(_cursorIndexOfTotalCount);
                        final String _tmpContentDuration;
                        _tmpContentDuration = _cursor.getString(_cursorIndexOfContentDuration);
                        final Integer _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
                        }
                        final String _tmpTitleWithoutTrim;
                        _tmpTitleWithoutTrim = _cursor.getString(_cursorIndexOfTitleWithoutTrim);
                        final Integer _tmpDemoAccess;
                        if (_cursor.isNull(_cursorIndexOfDemoAccess)) {
                            _tmpDemoAccess = null;
                        } else {
                            _tmpDemoAccess = _cursor.getInt(_cursorIndexOfDemoAccess);
                        }
                        final Boolean _tmpIsAutoClipEnabled;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsAutoClipEnabled)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsAutoClipEnabled);
                        }
                        if (_tmp == null) {
                            _tmpIsAutoClipEnabled = null;
                        } else {
                            // Any nonzero stored value reads as true and 0 as false, while NULL
                            // stays null. For example, 1 gives true, 0 gives false, and 2 would
                            // also give true.
                            _tmpIsAutoClipEnabled = _tmp != 0;
                        }
                        final Integer _tmpUserCount;
                        if (_cursor.isNull(_cursorIndexOfUserCount)) {
                            _tmpUserCount = null;
                        } else {
                            _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
                        }
                        final Integer _tmpSubcribeStatus;
                        if (_cursor.isNull(_cursorIndexOfSubcribeStatus)) {
                            _tmpSubcribeStatus = null;
                        } else {
                            _tmpSubcribeStatus = _cursor.getInt(_cursorIndexOfSubcribeStatus);
                        }
                        final Integer _tmpIsdescription;
                        if (_cursor.isNull(_cursorIndexOfIsdescription)) {
                            _tmpIsdescription = null;
                        } else {
                            _tmpIsdescription = _cursor.getInt(_cursorIndexOfIsdescription);
                        }
                        final Boolean _tmpIsFree;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsFree)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        }
                        if (_tmp_1 == null) {
                            _tmpIsFree = null;
                        } else {
                            _tmpIsFree = _tmp_1 != 0;
                        }
                        final String _tmpContentName;
                        _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        final Boolean _tmpIsOffline;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsOffline)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOffline);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsOffline = null;
                        } else {
                            _tmpIsOffline = _tmp_2 != 0;
                        }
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
                        final Boolean _tmpIsUpdateAvailabe;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsUpdateAvailabe)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUpdateAvailabe);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsUpdateAvailabe = null;
                        } else {
                            _tmpIsUpdateAvailabe = _tmp_3 != 0;
                        }
                        final Boolean _tmpAccessStatus;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAccessStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAccessStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpAccessStatus = null;
                        } else {
                            _tmpAccessStatus = _tmp_4 != 0;
                        }
                        final Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        final Boolean _tmpIsFavourite;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsFavourite)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavourite);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsFavourite = null;
                        } else {
                            _tmpIsFavourite = _tmp_5 != 0;
                        }
                        final String _tmpFilePathUrl;
                        _tmpFilePathUrl = _cursor.getString(_cursorIndexOfFilePathUrl);
                        final String _tmpBase;
                        _tmpBase = _cursor.getString(_cursorIndexOfBase);
                        final String _tmpOfflineZipUrl;
                        _tmpOfflineZipUrl = _cursor.getString(_cursorIndexOfOfflineZipUrl);
                        final String _tmpWaterMark;
                        _tmpWaterMark = _cursor.getString(_cursorIndexOfWaterMark);
                        final String _tmpWaterMarkFontColor;
                        _tmpWaterMarkFontColor = _cursor.getString(_cursorIndexOfWaterMarkFontColor);
                        final String _tmpWaterMarkFontSize;
                        _tmpWaterMarkFontSize = _cursor.getString(_cursorIndexOfWaterMarkFontSize);
                        final String _tmpWaterMarkOpacity;
                        _tmpWaterMarkOpacity = _cursor.getString(_cursorIndexOfWaterMarkOpacity);
                        final String _tmpWaterMarkPosition;
                        _tmpWaterMarkPosition = _cursor.getString(_cursorIndexOfWaterMarkPosition);
                        final String _tmpTotalViews;
                        _tmpTotalViews = _cursor.getString(_cursorIndexOfTotalViews);
                        final String _tmpTotalRated;
                        _tmpTotalRated = _cursor.getString(_cursorIndexOfTotalRated);
                        final String _tmpAverageRating;
                        _tmpAverageRating = _cursor.getString(_cursorIndexOfAverageRating);
                        final String _tmpKeyValue;
                        _tmpKeyValue = _cursor.getString(_cursorIndexOfKeyValue);
                        final String _tmpSdCardPath;
                        _tmpSdCardPath = _cursor.getString(_cursorIndexOfSdCardPath);
                        final Boolean _tmpIsLp;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsLp)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsLp);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsLp = null;
                        } else {
                            _tmpIsLp = _tmp_6 != 0;
                        }
                        // Arguments are passed by position in the same order as the table columns,
                        // so this call must be kept aligned with the entity's constructor whenever
                        // a field is added or moved.
                        _item = new ContentEntity(_tmpTitleId,_tmpOrgId,_tmpUserId,_tmpTitle,_tmpViewCount,_tmpRating,_tmpSetAccessId,_tmpPermissionId,_tmpFileType,_tmpIsCustom,_tmpThumbnailUrl,_tmpIsCrContent,_tmpTotalCount,_tmpContentDuration,_tmpChannelId,_tmpTitleWithoutTrim,_tmpDemoAccess,_tmpIsAutoClipEnabled,_tmpUserCount,_tmpSubcribeStatus,_tmpIsdescription,_tmpIsFree,_tmpContentName,_tmpIsOffline,_tmpOfflineDays,_tmpOfflineEnabledDate,_tmpServerDate,_tmpOfflineExpiredDate,_tmpValidity,_tmpSize,_tmpIsUpdateAvailabe,_tmpAccessStatus,_tmpStatus,_tmpIsFavourite,_tmpFilePathUrl,_tmpBase,_tmpOfflineZipUrl,_tmpWaterMark,_tmpWaterMarkFontColor,_tmpWaterMarkFontSize,_tmpWaterMarkOpacity,_tmpWaterMarkPosition,_tmpTotalViews,_tmpTotalRated,_tmpAverageRating,_tmpKeyValue,_tmpSdCardPath,_tmpIsLp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen here, inside the
                    // Callable, because the query is only run once the coroutine executes it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Works as an existence check: it resumes with the id when a row for all three keys exists and
     * with null otherwise. For example, orgid 5, userId "u1", id 42 yields 42 or null.
     */
    @Override
    public Object getContentId(final Integer orgid, final String userId, final Integer id,
            Continuation<? super Integer> continuation) {
        // LIMIT 1 stops SQLite after the first match, so duplicates cannot produce more than one
        // row to read.
        final String _sql = "SELECT id FROM contententity WHERE orgid = ? and userid =? and id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (orgid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, orgid);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Reads only the first column of the first row. An empty result leaves the
                    // cursor unable to move, and the method returns null.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        // No matching row gives null rather than 0, so callers must null-check the
                        // result before using it as a number.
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
