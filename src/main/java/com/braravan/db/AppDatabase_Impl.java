/*
 * Implements the abstract AppDatabase on top of Room, supplying the SQLite open helper, the
 * invalidation tracker, a bulk clear of every table and one cached DAO per accessor. When Room
 * opens the file, the RoomOpenHelper delegate built in createOpenHelper creates the ten entity
 * tables plus room_master_table, drops them on a destructive migration, and compares the live
 * schema with the expected column sets. The same ten table names appear in createAllTables,
 * dropAllTables, createInvalidationTracker and clearAllTables, so a table added to one list must
 * be added to all four and given a validation block in onValidateSchema. DAO objects are built
 * lazily, held in volatile fields and shared by every caller of one database instance.
 */
package com.braravan.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.braravan.db.dao.AwardTemplateDao;
import com.braravan.db.dao.AwardTemplateDao_Impl;
import com.braravan.db.dao.CatalogContentDao;
import com.braravan.db.dao.CatalogContentDao_Impl;
import com.braravan.db.dao.ContentDao;
import com.braravan.db.dao.ContentDao_Impl;
import com.braravan.db.dao.DtcSettingDao;
import com.braravan.db.dao.DtcSettingDao_Impl;
import com.braravan.db.dao.GdprDao;
import com.braravan.db.dao.GdprDao_Impl;
import com.braravan.db.dao.HomePageSettingDao;
import com.braravan.db.dao.HomePageSettingDao_Impl;
import com.braravan.db.dao.LpDao;
import com.braravan.db.dao.LpDao_Impl;
import com.braravan.db.dao.OrgDao;
import com.braravan.db.dao.OrgDao_Impl;
import com.braravan.db.dao.TopMenuDao;
import com.braravan.db.dao.TopMenuDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that Room instantiates for AppDatabase; it is final, so schema or DAO
 * changes belong in the abstract parent and its entities, and this class's table lists and column
 * maps must then be kept in step with them.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the nine DAO fields below starts as null and is filled at most once by its accessor.
   * The volatile modifier lets a thread that reads a non-null value outside the lock also see the
   * fully constructed DAO that another thread published inside the lock.
   */
  private volatile OrgDao _orgDao;

  private volatile DtcSettingDao _dtcSettingDao;

  private volatile HomePageSettingDao _homePageSettingDao;

  private volatile TopMenuDao _topMenuDao;

  private volatile GdprDao _gdprDao;

  private volatile ContentDao _contentDao;

  private volatile CatalogContentDao _catalogContentDao;

  /**
   * Backing field for lpOverDao(); the accessor name and field name differ, so search by the LpDao
   * type when tracing its use.
   */
  private volatile LpDao _lpDao;

  private volatile AwardTemplateDao _awardTemplateDao;

  /**
   * Room calls this once while building the database, passing the builder's configuration. The
   * returned helper is what getOpenHelper() later hands out, and its callback drives table
   * creation, migration checks and the onOpen hook that follows.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the Delegate is the schema version Room compares with the version
    // stored in the file to decide between onCreate, onUpgrade with migrations, or a destructive
    // rebuild. The two hash strings passed at the end of this call are checked against the value
    // in room_master_table, so they must change whenever the tables change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(60) {
      // Runs on a fresh database file, and also after dropAllTables in a destructive migration.
      // The statements run in order, and the ten entity tables have no foreign keys between them,
      // so their order does not matter here; room_master_table is written last.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Organization is keyed by a TEXT orgid declared NOT NULL, so, unlike the INTEGER keys in
        // the other tables, SQLite will not assign it a value; an insert without an orgid fails.
        // Every other column is nullable, and the validation block expects exactly these 18
        // columns with these types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Organization` (`userid` TEXT, `firstname` TEXT, `lastname` TEXT, `email` TEXT, `orgid` TEXT NOT NULL, `encyptedorgid` TEXT, `orgname` TEXT, `ispasswordchanged` INTEGER, `offlineaccess` INTEGER, `dynamictemplate` INTEGER, `learningpath` INTEGER, `termsandconditionuserapproval` INTEGER, `reachedmaximumactivvation` INTEGER, `portalurl` TEXT, `displaybackbutton` INTEGER, `deviceactivation` INTEGER, `deviceactivationmessage` INTEGER, `acceptgdpr` INTEGER, PRIMARY KEY(`orgid`))");
        // dtcid is a single INTEGER primary key without NOT NULL, so SQLite treats it as the
        // rowid: inserting a row with a null dtcid gets a fresh number, and inserting an existing
        // dtcid collides with the stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DtcSettings` (`dtcid` INTEGER, `isofflineaccess` INTEGER, `iscomment` INTEGER, `isratings` INTEGER, `isviews` INTEGER, `isfavorites` INTEGER, `israting` INTEGER, `ismostpopular` INTEGER, `ishighestrated` INTEGER, `createddate` TEXT, `isactive` INTEGER, `iscontenttype` INTEGER, `takeassessmentenabled` INTEGER, `gradeassessmentenabled` INTEGER, `videoassessmentenable` INTEGER, `gdprenable` INTEGER, `istermsandcondition` INTEGER, `gdprurl` TEXT, `termsconditionurl` TEXT, `termsandconditiontext` TEXT, `privacypolicytext` TEXT, `privacyrulestext` TEXT, `termsandconditionmessage` TEXT, `serverdate` TEXT, PRIMARY KEY(`dtcid`))");
        // Same key column name as DtcSettings, but here dtcid is declared NOT NULL, and
        // onValidateSchema checks that flag, so the two tables cannot share one column definition
        // without changing validation too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomePageSettings` (`dtcid` INTEGER NOT NULL, `searchinheader` INTEGER, `carouselcount` INTEGER, `mostpopular` INTEGER, `highestrated` INTEGER, `channel` INTEGER, `learningpath` INTEGER, `searchplaceholder` TEXT, `recentlyadded` INTEGER, `isawardsenabled` INTEGER, `isnoticationenabled` INTEGER, PRIMARY KEY(`dtcid`))");
        // TopMenu holds 24 columns keyed by a nullable INTEGER dtcid; it mixes TEXT label columns
        // with INTEGER flag columns, and each type here must equal the affinity listed for that
        // column in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TopMenu` (`dtcid` INTEGER, `orgid` INTEGER, `userid` TEXT, `home` TEXT, `channel` TEXT, `favorite` TEXT, `subscription` TEXT, `learningpath` TEXT, `advancesearch` TEXT, `catalog` TEXT, `ishomeenabled` INTEGER, `ischanneenabled` INTEGER, `isfavoriteenabled` INTEGER, `issubcriptionenabled` INTEGER, `islearningpathenabled` INTEGER, `isadvancesearchenabled` INTEGER, `library` TEXT, `ismobilelibrary` INTEGER, `mobilelibrary` TEXT, `iscatalogenabled` INTEGER, `isassessmentenabled` INTEGER, `awards` TEXT, `isawardsenabled` INTEGER, `isnotificationenabled` INTEGER, PRIMARY KEY(`dtcid`))");
        // Gdpr is keyed by an INTEGER orgid, a different column type from Organization's TEXT
        // orgid; values compared across the two tables go through SQLite's type conversions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Gdpr` (`orgid` INTEGER, `isselfregistration` INTEGER, `tcuserapproval` INTEGER, `gdprenabled` INTEGER, `istc` INTEGER, `gdprurl` TEXT, `tcurl` TEXT, `tccheckboxtext` TEXT, `privacypolicytext` TEXT, `privacyrulestext` TEXT, `tcmessage` TEXT, PRIMARY KEY(`orgid`))");
        // ContentEntity is the widest table, 48 columns keyed by INTEGER id. ratings is its only
        // REAL column, so fractional values stay fractional there, while averagerating, totalviews
        // and totalrated are TEXT and come back as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentEntity` (`id` INTEGER, `orgid` INTEGER, `userid` TEXT, `title` TEXT, `contentcountorview` INTEGER, `ratings` REAL, `setaccessid` TEXT, `permissionid` TEXT, `filetype` TEXT, `iscustom` TEXT, `thumnailurl` TEXT, `iscrcontent` TEXT, `totalcount` TEXT, `contentduration` TEXT, `channelid` INTEGER, `titlewithouttrim` TEXT, `demoaccess` INTEGER, `isautoclipenabled` INTEGER, `usercount` INTEGER, `subcribestatus` INTEGER, `isdescription` INTEGER, `isfree` INTEGER, `contentname` TEXT, `isoffline` INTEGER, `offlinedays` TEXT, `offlineenableddate` TEXT, `serverdate` TEXT, `offlineexpireddate` TEXT, `validity` TEXT, `size` TEXT, `isupdateavailable` INTEGER, `accessstatus` INTEGER, `viewstatus` INTEGER, `isfavourite` INTEGER, `filepathurl` TEXT, `basepage` TEXT, `offlinezipurl` TEXT, `watermark` TEXT, `watermarkfontcolor` TEXT, `watermarkfontsize` TEXT, `watermarkopacity` TEXT, `watermarkposition` TEXT, `totalviews` TEXT, `totalrated` TEXT, `averagerating` TEXT, `keyvalue` TEXT, `sdcardfilepath` TEXT, `islp` INTEGER, PRIMARY KEY(`id`))");
        // CatalogContentEntity keys on INTEGER contentid. Two column names carry capital letters,
        // watermarkfontColor and watermarkfontSize, and the validation map uses the same spelling,
        // so any rename must change both places in the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CatalogContentEntity` (`contentid` INTEGER, `orgid` INTEGER, `userid` TEXT, `dockey` TEXT, `status` TEXT, `name` TEXT, `productdescription` TEXT, `type` TEXT, `streamingtype` TEXT, `size` TEXT, `publisher` TEXT, `version` TEXT, `versiondescription` TEXT, `filepathurl` TEXT, `basepage` TEXT, `save` TEXT, `copypaste` TEXT, `print` TEXT, `printtablepages` TEXT, `nonprintablepages` TEXT, `watermarkimageurl` TEXT, `remainingactivationcount` TEXT, `newversionsize` TEXT, `isupdateavailable` TEXT, `accessstatus` TEXT, `search` TEXT, `publisheddate` TEXT, `offlinedays` TEXT, `allowtrustedshare` TEXT, `subitemcount` TEXT, `issetaccess` TEXT, `watermark` TEXT, `watermarkfontColor` TEXT, `watermarkfontSize` TEXT, `watermarkopacity` TEXT, `watermarkposition` TEXT, `expirydate` TEXT, `folderid` INTEGER, `expirydays` TEXT, `sdcardpath` TEXT, PRIMARY KEY(`contentid`))");
        // Smallest learning-path table: five columns keyed by INTEGER sectionid, with lpid stored
        // as a plain column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LpSectionEntity` (`sectionid` INTEGER, `orgid` INTEGER, `userid` TEXT, `lpid` INTEGER, `sectionname` TEXT, PRIMARY KEY(`sectionid`))");
        // LpOverviewEntity uses contentid, not lpid, as its primary key, so a second row with the
        // same contentid replaces or conflicts with the first depending on how the DAO inserts it.
        // haspreview and downloadstatus are the only NOT NULL columns here, so every insert must
        // supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LpOverviewEntity` (`lpid` INTEGER, `orgid` INTEGER, `userid` TEXT, `sectionid` INTEGER, `sectionname` TEXT, `contentid` INTEGER, `contentname` TEXT, `contentytpe` TEXT, `contentmode` INTEGER, `displayorder` INTEGER, `islocked` INTEGER, `isviewed` INTEGER, `contentduration` TEXT, `iscertification` INTEGER, `viewedpercentage` INTEGER, `isoffline` TEXT, `offlinedays` TEXT, `offlineenableddate` TEXT, `serverdate` TEXT, `offlineexpireddate` TEXT, `validity` TEXT, `size` TEXT, `isupdateavailable` TEXT, `accessstatus` TEXT, `streamingtype` TEXT, `lpcompleted` INTEGER, `isfree` INTEGER, `isdemo` INTEGER, `thumbnailurl` TEXT, `shortdesc` TEXT, `longdesc` TEXT, `haspreview` INTEGER NOT NULL, `downloadstatus` INTEGER NOT NULL, `sdcardpath` TEXT, PRIMARY KEY(`contentid`))");
        // Six columns keyed by INTEGER templatecode; imageUrl is spelled with a capital U, and the
        // validation map uses the same name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AwardTemplateEntity` (`templatecode` INTEGER, `orgid` INTEGER, `userid` TEXT, `leaderboardtemplateid` INTEGER, `message` TEXT, `imageUrl` TEXT, PRIMARY KEY(`templatecode`))");
        // Room's bookkeeping table; it is created with IF NOT EXISTS like the others, and
        // dropAllTables does not remove it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so re-running createAllTables
        // overwrites the stored hash instead of adding a second row. This hash must equal the
        // identity hash passed to RoomOpenHelper below, or the next open reports a schema
        // mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd69407253d69b768b91e1703007f00f2')");
      }

      // Used when Room rebuilds the database destructively; after this runs, createAllTables
      // recreates empty tables, so every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Organization`");
        _db.execSQL("DROP TABLE IF EXISTS `DtcSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `HomePageSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `TopMenu`");
        _db.execSQL("DROP TABLE IF EXISTS `Gdpr`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CatalogContentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LpSectionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LpOverviewEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AwardTemplateEntity`");
        // The callbacks list comes from the database builder and may be null when none were added,
        // hence the guard. Each registered callback is told about the destructive migration after
        // the tables are dropped, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after the tables are first created; all it does here is forward the event to
      // each registered callback, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class before anything else, so that callbacks invoked
        // below and the invalidation tracker see a usable database.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before user callbacks run, so
        // observers of the ten tables can be notified of changes made from then on.
        internalInitInvalidationTracker(_db);
        // Forwarded last, so a callback's onOpen sees mDatabase already set and the tracker ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before Room applies migrations; it removes full-text-search sync triggers so that
      // migration statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read, and
      // returns at the first mismatch with a message naming the table and showing both
      // descriptions; only when all ten tables match does it return a valid result. Room turns an
      // invalid result after a migration into an exception, so any change to a CREATE statement
      // above needs the matching change here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial HashMap capacity equals the number of columns put below (18); it sizes the
        // map and does not limit it, and equality depends on the map's contents only.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(18);
        // Each Column lists name, type affinity, whether it is NOT NULL, its position in the
        // primary key (0 when not part of it), the expected default (null, meaning no DEFAULT
        // clause) and where the description came from; a difference in type, nullability or key
        // position between the expected and live column makes the tables unequal.
        _columnsOrganization.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column in this table with notNull true and key position 1, matching the TEXT
        // NOT NULL primary key in createAllTables.
        _columnsOrganization.put("orgid", new TableInfo.Column("orgid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("encyptedorgid", new TableInfo.Column("encyptedorgid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("orgname", new TableInfo.Column("orgname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("ispasswordchanged", new TableInfo.Column("ispasswordchanged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("offlineaccess", new TableInfo.Column("offlineaccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("dynamictemplate", new TableInfo.Column("dynamictemplate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("learningpath", new TableInfo.Column("learningpath", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("termsandconditionuserapproval", new TableInfo.Column("termsandconditionuserapproval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("reachedmaximumactivvation", new TableInfo.Column("reachedmaximumactivvation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("portalurl", new TableInfo.Column("portalurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("displaybackbutton", new TableInfo.Column("displaybackbutton", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("deviceactivation", new TableInfo.Column("deviceactivation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("deviceactivationmessage", new TableInfo.Column("deviceactivationmessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("acceptgdpr", new TableInfo.Column("acceptgdpr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the expected table has neither; they take part in
        // the comparison along with the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(0);
        // Expected description built from the maps above; its name must equal the name used in
        // CREATE TABLE and in TableInfo.read.
        final TableInfo _infoOrganization = new TableInfo("Organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        // Reads the table as it exists in the file; a table missing from the file yields a
        // description with no columns, which never equals the expected one.
        final TableInfo _existingOrganization = TableInfo.read(_db, "Organization");
        // Comparison happens per table, so the loop over tables stops here at the first failure
        // and later tables are not checked.
        if (!_infoOrganization.equals(_existingOrganization)) {
          // The message starts with the table name and the entity class in parentheses, followed
          // by the expected and found descriptions, which is what surfaces when a migration leaves
          // this table in the wrong shape.
          return new RoomOpenHelper.ValidationResult(false, "Organization(com.braravan.db.entity.Organization).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // Same pattern for DtcSettings, sized for its 24 columns.
        final HashMap<String, TableInfo.Column> _columnsDtcSettings = new HashMap<String, TableInfo.Column>(24);
        // dtcid is key position 1 with notNull false, matching the CREATE statement, which gives
        // it no NOT NULL clause.
        _columnsDtcSettings.put("dtcid", new TableInfo.Column("dtcid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("isofflineaccess", new TableInfo.Column("isofflineaccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("iscomment", new TableInfo.Column("iscomment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("isratings", new TableInfo.Column("isratings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("isviews", new TableInfo.Column("isviews", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("isfavorites", new TableInfo.Column("isfavorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("israting", new TableInfo.Column("israting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("ismostpopular", new TableInfo.Column("ismostpopular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("ishighestrated", new TableInfo.Column("ishighestrated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("isactive", new TableInfo.Column("isactive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("iscontenttype", new TableInfo.Column("iscontenttype", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("takeassessmentenabled", new TableInfo.Column("takeassessmentenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("gradeassessmentenabled", new TableInfo.Column("gradeassessmentenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("videoassessmentenable", new TableInfo.Column("videoassessmentenable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("gdprenable", new TableInfo.Column("gdprenable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("istermsandcondition", new TableInfo.Column("istermsandcondition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("gdprurl", new TableInfo.Column("gdprurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("termsconditionurl", new TableInfo.Column("termsconditionurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("termsandconditiontext", new TableInfo.Column("termsandconditiontext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("privacypolicytext", new TableInfo.Column("privacypolicytext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("privacyrulestext", new TableInfo.Column("privacyrulestext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("termsandconditionmessage", new TableInfo.Column("termsandconditionmessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDtcSettings.put("serverdate", new TableInfo.Column("serverdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDtcSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDtcSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDtcSettings = new TableInfo("DtcSettings", _columnsDtcSettings, _foreignKeysDtcSettings, _indicesDtcSettings);
        final TableInfo _existingDtcSettings = TableInfo.read(_db, "DtcSettings");
        if (!_infoDtcSettings.equals(_existingDtcSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "DtcSettings(com.braravan.db.entity.DtcSettings).\n"
                  + " Expected:\n" + _infoDtcSettings + "\n"
                  + " Found:\n" + _existingDtcSettings);
        }
        // HomePageSettings check, sized for 11 columns.
        final HashMap<String, TableInfo.Column> _columnsHomePageSettings = new HashMap<String, TableInfo.Column>(11);
        // notNull is true here because this table's dtcid carries NOT NULL in its CREATE
        // statement.
        _columnsHomePageSettings.put("dtcid", new TableInfo.Column("dtcid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("searchinheader", new TableInfo.Column("searchinheader", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("carouselcount", new TableInfo.Column("carouselcount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("mostpopular", new TableInfo.Column("mostpopular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("highestrated", new TableInfo.Column("highestrated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("channel", new TableInfo.Column("channel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("learningpath", new TableInfo.Column("learningpath", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("searchplaceholder", new TableInfo.Column("searchplaceholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("recentlyadded", new TableInfo.Column("recentlyadded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("isawardsenabled", new TableInfo.Column("isawardsenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageSettings.put("isnoticationenabled", new TableInfo.Column("isnoticationenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePageSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePageSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomePageSettings = new TableInfo("HomePageSettings", _columnsHomePageSettings, _foreignKeysHomePageSettings, _indicesHomePageSettings);
        final TableInfo _existingHomePageSettings = TableInfo.read(_db, "HomePageSettings");
        if (!_infoHomePageSettings.equals(_existingHomePageSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "HomePageSettings(com.braravan.db.entity.HomePageSettings).\n"
                  + " Expected:\n" + _infoHomePageSettings + "\n"
                  + " Found:\n" + _existingHomePageSettings);
        }
        // TopMenu check, sized for 24 columns; only dtcid has a key position.
        final HashMap<String, TableInfo.Column> _columnsTopMenu = new HashMap<String, TableInfo.Column>(24);
        // Nullable INTEGER key at position 1, as in DtcSettings.
        _columnsTopMenu.put("dtcid", new TableInfo.Column("dtcid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("orgid", new TableInfo.Column("orgid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("home", new TableInfo.Column("home", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("favorite", new TableInfo.Column("favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("subscription", new TableInfo.Column("subscription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("learningpath", new TableInfo.Column("learningpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("advancesearch", new TableInfo.Column("advancesearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("catalog", new TableInfo.Column("catalog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("ishomeenabled", new TableInfo.Column("ishomeenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("ischanneenabled", new TableInfo.Column("ischanneenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("isfavoriteenabled", new TableInfo.Column("isfavoriteenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("issubcriptionenabled", new TableInfo.Column("issubcriptionenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("islearningpathenabled", new TableInfo.Column("islearningpathenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("isadvancesearchenabled", new TableInfo.Column("isadvancesearchenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("library", new TableInfo.Column("library", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("ismobilelibrary", new TableInfo.Column("ismobilelibrary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("mobilelibrary", new TableInfo.Column("mobilelibrary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("iscatalogenabled", new TableInfo.Column("iscatalogenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("isassessmentenabled", new TableInfo.Column("isassessmentenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("awards", new TableInfo.Column("awards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("isawardsenabled", new TableInfo.Column("isawardsenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopMenu.put("isnotificationenabled", new TableInfo.Column("isnotificationenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopMenu = new TableInfo("TopMenu", _columnsTopMenu, _foreignKeysTopMenu, _indicesTopMenu);
        final TableInfo _existingTopMenu = TableInfo.read(_db, "TopMenu");
        if (!_infoTopMenu.equals(_existingTopMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "TopMenu(com.braravan.db.entity.TopMenu).\n"
                  + " Expected:\n" + _infoTopMenu + "\n"
                  + " Found:\n" + _existingTopMenu);
        }
        // Gdpr check, sized for 11 columns.
        final HashMap<String, TableInfo.Column> _columnsGdpr = new HashMap<String, TableInfo.Column>(11);
        // orgid is INTEGER here and nullable with key position 1; the Organization block above
        // expects TEXT and NOT NULL for its own orgid, and each block only checks its own table.
        _columnsGdpr.put("orgid", new TableInfo.Column("orgid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("isselfregistration", new TableInfo.Column("isselfregistration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("tcuserapproval", new TableInfo.Column("tcuserapproval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("gdprenabled", new TableInfo.Column("gdprenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("istc", new TableInfo.Column("istc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("gdprurl", new TableInfo.Column("gdprurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("tcurl", new TableInfo.Column("tcurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("tccheckboxtext", new TableInfo.Column("tccheckboxtext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("privacypolicytext", new TableInfo.Column("privacypolicytext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("privacyrulestext", new TableInfo.Column("privacyrulestext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGdpr.put("tcmessage", new TableInfo.Column("tcmessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGdpr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGdpr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGdpr = new TableInfo("Gdpr", _columnsGdpr, _foreignKeysGdpr, _indicesGdpr);
        final TableInfo _existingGdpr = TableInfo.read(_db, "Gdpr");
        if (!_infoGdpr.equals(_existingGdpr)) {
          return new RoomOpenHelper.ValidationResult(false, "Gdpr(com.braravan.db.entity.Gdpr).\n"
                  + " Expected:\n" + _infoGdpr + "\n"
                  + " Found:\n" + _existingGdpr);
        }
        // ContentEntity check, sized for its 48 columns; any column added to the CREATE statement
        // must also be added here or validation fails on the extra column.
        final HashMap<String, TableInfo.Column> _columnsContentEntity = new HashMap<String, TableInfo.Column>(48);
        // id is the single key column, INTEGER with notNull false.
        _columnsContentEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("orgid", new TableInfo.Column("orgid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("contentcountorview", new TableInfo.Column("contentcountorview", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity must match the CREATE statement's REAL; declaring it INTEGER or TEXT in
        // one place only would fail the comparison.
        _columnsContentEntity.put("ratings", new TableInfo.Column("ratings", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("setaccessid", new TableInfo.Column("setaccessid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("permissionid", new TableInfo.Column("permissionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("filetype", new TableInfo.Column("filetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("iscustom", new TableInfo.Column("iscustom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("thumnailurl", new TableInfo.Column("thumnailurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("iscrcontent", new TableInfo.Column("iscrcontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("totalcount", new TableInfo.Column("totalcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("contentduration", new TableInfo.Column("contentduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("channelid", new TableInfo.Column("channelid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("titlewithouttrim", new TableInfo.Column("titlewithouttrim", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("demoaccess", new TableInfo.Column("demoaccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("isautoclipenabled", new TableInfo.Column("isautoclipenabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("usercount", new TableInfo.Column("usercount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("subcribestatus", new TableInfo.Column("subcribestatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("isdescription", new TableInfo.Column("isdescription", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("isfree", new TableInfo.Column("isfree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("contentname", new TableInfo.Column("contentname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("isoffline", new TableInfo.Column("isoffline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("offlinedays", new TableInfo.Column("offlinedays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("offlineenableddate", new TableInfo.Column("offlineenableddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("serverdate", new TableInfo.Column("serverdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("offlineexpireddate", new TableInfo.Column("offlineexpireddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("validity", new TableInfo.Column("validity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("isupdateavailable", new TableInfo.Column("isupdateavailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("accessstatus", new TableInfo.Column("accessstatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("viewstatus", new TableInfo.Column("viewstatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("isfavourite", new TableInfo.Column("isfavourite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("filepathurl", new TableInfo.Column("filepathurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("basepage", new TableInfo.Column("basepage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("offlinezipurl", new TableInfo.Column("offlinezipurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("watermark", new TableInfo.Column("watermark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("watermarkfontcolor", new TableInfo.Column("watermarkfontcolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("watermarkfontsize", new TableInfo.Column("watermarkfontsize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("watermarkopacity", new TableInfo.Column("watermarkopacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("watermarkposition", new TableInfo.Column("watermarkposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("totalviews", new TableInfo.Column("totalviews", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("totalrated", new TableInfo.Column("totalrated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("averagerating", new TableInfo.Column("averagerating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("keyvalue", new TableInfo.Column("keyvalue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("sdcardfilepath", new TableInfo.Column("sdcardfilepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("islp", new TableInfo.Column("islp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentEntity = new TableInfo("ContentEntity", _columnsContentEntity, _foreignKeysContentEntity, _indicesContentEntity);
        final TableInfo _existingContentEntity = TableInfo.read(_db, "ContentEntity");
        if (!_infoContentEntity.equals(_existingContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentEntity(com.braravan.db.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContentEntity + "\n"
                  + " Found:\n" + _existingContentEntity);
        }
        // CatalogContentEntity check, sized for 40 columns.
        final HashMap<String, TableInfo.Column> _columnsCatalogContentEntity = new HashMap<String, TableInfo.Column>(40);
        // contentid is the single nullable INTEGER key; folderid is the only other INTEGER column
        // in this table, and all the rest are TEXT.
        _columnsCatalogContentEntity.put("contentid", new TableInfo.Column("contentid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("orgid", new TableInfo.Column("orgid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("dockey", new TableInfo.Column("dockey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("productdescription", new TableInfo.Column("productdescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("streamingtype", new TableInfo.Column("streamingtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("publisher", new TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("versiondescription", new TableInfo.Column("versiondescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("filepathurl", new TableInfo.Column("filepathurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("basepage", new TableInfo.Column("basepage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("save", new TableInfo.Column("save", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("copypaste", new TableInfo.Column("copypaste", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("print", new TableInfo.Column("print", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("printtablepages", new TableInfo.Column("printtablepages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("nonprintablepages", new TableInfo.Column("nonprintablepages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("watermarkimageurl", new TableInfo.Column("watermarkimageurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("remainingactivationcount", new TableInfo.Column("remainingactivationcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("newversionsize", new TableInfo.Column("newversionsize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("isupdateavailable", new TableInfo.Column("isupdateavailable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("accessstatus", new TableInfo.Column("accessstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("search", new TableInfo.Column("search", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("publisheddate", new TableInfo.Column("publisheddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("offlinedays", new TableInfo.Column("offlinedays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("allowtrustedshare", new TableInfo.Column("allowtrustedshare", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("subitemcount", new TableInfo.Column("subitemcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("issetaccess", new TableInfo.Column("issetaccess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("watermark", new TableInfo.Column("watermark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("watermarkfontColor", new TableInfo.Column("watermarkfontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("watermarkfontSize", new TableInfo.Column("watermarkfontSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("watermarkopacity", new TableInfo.Column("watermarkopacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("watermarkposition", new TableInfo.Column("watermarkposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("expirydate", new TableInfo.Column("expirydate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("folderid", new TableInfo.Column("folderid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("expirydays", new TableInfo.Column("expirydays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContentEntity.put("sdcardpath", new TableInfo.Column("sdcardpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogContentEntity = new TableInfo("CatalogContentEntity", _columnsCatalogContentEntity, _foreignKeysCatalogContentEntity, _indicesCatalogContentEntity);
        final TableInfo _existingCatalogContentEntity = TableInfo.read(_db, "CatalogContentEntity");
        if (!_infoCatalogContentEntity.equals(_existingCatalogContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CatalogContentEntity(com.braravan.db.entity.CatalogContentEntity).\n"
                  + " Expected:\n" + _infoCatalogContentEntity + "\n"
                  + " Found:\n" + _existingCatalogContentEntity);
        }
        // LpSectionEntity check, sized for its five columns.
        final HashMap<String, TableInfo.Column> _columnsLpSectionEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsLpSectionEntity.put("sectionid", new TableInfo.Column("sectionid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpSectionEntity.put("orgid", new TableInfo.Column("orgid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpSectionEntity.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpSectionEntity.put("lpid", new TableInfo.Column("lpid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpSectionEntity.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLpSectionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLpSectionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLpSectionEntity = new TableInfo("LpSectionEntity", _columnsLpSectionEntity, _foreignKeysLpSectionEntity, _indicesLpSectionEntity);
        final TableInfo _existingLpSectionEntity = TableInfo.read(_db, "LpSectionEntity");
        if (!_infoLpSectionEntity.equals(_existingLpSectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LpSectionEntity(com.braravan.db.entity.LpSectionEntity).\n"
                  + " Expected:\n" + _infoLpSectionEntity + "\n"
                  + " Found:\n" + _existingLpSectionEntity);
        }
        // LpOverviewEntity check, sized for 34 columns.
        final HashMap<String, TableInfo.Column> _columnsLpOverviewEntity = new HashMap<String, TableInfo.Column>(34);
        // lpid has key position 0 here, which shows it is not part of the primary key even though
        // it is listed first.
        _columnsLpOverviewEntity.put("lpid", new TableInfo.Column("lpid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("orgid", new TableInfo.Column("orgid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("sectionid", new TableInfo.Column("sectionid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contentid carries key position 1, matching PRIMARY KEY(contentid) in the CREATE
        // statement.
        _columnsLpOverviewEntity.put("contentid", new TableInfo.Column("contentid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("contentname", new TableInfo.Column("contentname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("contentytpe", new TableInfo.Column("contentytpe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("contentmode", new TableInfo.Column("contentmode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("displayorder", new TableInfo.Column("displayorder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("islocked", new TableInfo.Column("islocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("isviewed", new TableInfo.Column("isviewed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("contentduration", new TableInfo.Column("contentduration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("iscertification", new TableInfo.Column("iscertification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("viewedpercentage", new TableInfo.Column("viewedpercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("isoffline", new TableInfo.Column("isoffline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("offlinedays", new TableInfo.Column("offlinedays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("offlineenableddate", new TableInfo.Column("offlineenableddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("serverdate", new TableInfo.Column("serverdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("offlineexpireddate", new TableInfo.Column("offlineexpireddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("validity", new TableInfo.Column("validity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("isupdateavailable", new TableInfo.Column("isupdateavailable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("accessstatus", new TableInfo.Column("accessstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("streamingtype", new TableInfo.Column("streamingtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("lpcompleted", new TableInfo.Column("lpcompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("isfree", new TableInfo.Column("isfree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("isdemo", new TableInfo.Column("isdemo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("thumbnailurl", new TableInfo.Column("thumbnailurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("shortdesc", new TableInfo.Column("shortdesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("longdesc", new TableInfo.Column("longdesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // haspreview and downloadstatus are the two columns with notNull true, matching their NOT
        // NULL clauses; dropping either clause in one place only would fail validation.
        _columnsLpOverviewEntity.put("haspreview", new TableInfo.Column("haspreview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("downloadstatus", new TableInfo.Column("downloadstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLpOverviewEntity.put("sdcardpath", new TableInfo.Column("sdcardpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLpOverviewEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLpOverviewEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLpOverviewEntity = new TableInfo("LpOverviewEntity", _columnsLpOverviewEntity, _foreignKeysLpOverviewEntity, _indicesLpOverviewEntity);
        final TableInfo _existingLpOverviewEntity = TableInfo.read(_db, "LpOverviewEntity");
        if (!_infoLpOverviewEntity.equals(_existingLpOverviewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LpOverviewEntity(com.braravan.db.entity.LpOverviewEntity).\n"
                  + " Expected:\n" + _infoLpOverviewEntity + "\n"
                  + " Found:\n" + _existingLpOverviewEntity);
        }
        // AwardTemplateEntity check, sized for six columns; it is the last table compared.
        final HashMap<String, TableInfo.Column> _columnsAwardTemplateEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAwardTemplateEntity.put("templatecode", new TableInfo.Column("templatecode", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAwardTemplateEntity.put("orgid", new TableInfo.Column("orgid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAwardTemplateEntity.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAwardTemplateEntity.put("leaderboardtemplateid", new TableInfo.Column("leaderboardtemplateid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAwardTemplateEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAwardTemplateEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAwardTemplateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAwardTemplateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAwardTemplateEntity = new TableInfo("AwardTemplateEntity", _columnsAwardTemplateEntity, _foreignKeysAwardTemplateEntity, _indicesAwardTemplateEntity);
        final TableInfo _existingAwardTemplateEntity = TableInfo.read(_db, "AwardTemplateEntity");
        if (!_infoAwardTemplateEntity.equals(_existingAwardTemplateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AwardTemplateEntity(com.braravan.db.entity.AwardTemplateEntity).\n"
                  + " Expected:\n" + _infoAwardTemplateEntity + "\n"
                  + " Found:\n" + _existingAwardTemplateEntity);
        }
        // Reached only when all ten tables matched; the null message signals there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations have been applied; it holds no statements, so nothing extra happens
      // at that point.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d69407253d69b768b91e1703007f00f2", "4f8e18def81ca820cf10fcccce2d9a50");
    // The file name comes from the builder's configuration; with the framework SQLite helper a
    // null name gives an in-memory database. The callback built above is attached here so that it
    // receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation opens the
    // file; this class only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which tables to watch so that observers and reactive queries rerun when rows
   * change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text-search shadow tables and no views are declared, so only
    // the ten named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those in createAllTables exactly; a table left out of this list
    // is still written to, but observers are never notified about its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Organization","DtcSettings","HomePageSettings","TopMenu","Gdpr","ContentEntity","CatalogContentEntity","LpSectionEntity","LpOverviewEntity","AwardTemplateEntity");
  }

  /**
   * Deletes every row from the ten tables in one transaction, then compacts the file. The tables
   * themselves and room_master_table are kept, so the schema and its hash stay valid.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM that
    // follow can block for a long time.
    super.assertNotMainThread();
    // Gets the writable handle before the transaction starts, so the same connection is used in
    // the finally block for the checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs all ten deletes in one transaction: if one fails, endTransaction rolls back without
      // setTransactionSuccessful, so either every table is emptied or none is.
      super.beginTransaction();
      // DELETE without a WHERE clause removes every row but keeps the table and its definition.
      _db.execSQL("DELETE FROM `Organization`");
      _db.execSQL("DELETE FROM `DtcSettings`");
      _db.execSQL("DELETE FROM `HomePageSettings`");
      _db.execSQL("DELETE FROM `TopMenu`");
      _db.execSQL("DELETE FROM `Gdpr`");
      _db.execSQL("DELETE FROM `ContentEntity`");
      _db.execSQL("DELETE FROM `CatalogContentEntity`");
      _db.execSQL("DELETE FROM `LpSectionEntity`");
      _db.execSQL("DELETE FROM `LpOverviewEntity`");
      _db.execSQL("DELETE FROM `AwardTemplateEntity`");
      // Marks success only after the last delete; reaching it means all ten deletes ran without
      // throwing.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached; it runs
      // in finally so the transaction is closed even when a delete throws.
      super.endTransaction();
      // A FULL checkpoint copies pages from the write-ahead log into the main file so that VACUUM
      // can shrink it; the returned cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller has an outer transaction
      // open the deletes still happen and only the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the first read avoids the lock once the DAO exists, and the second
   * check inside the lock stops two threads from each building their own instance. Every accessor
   * below uses this same pattern.
   */
  @Override
  public OrgDao orgDao() {
    if (_orgDao != null) {
      return _orgDao;
    } else {
      // Locks on the database object itself, so all nine accessors share one monitor and any
      // external code locking this object also waits here.
      synchronized(this) {
        // Re-read inside the lock because another thread may have built the DAO between the
        // unlocked check and acquiring the lock.
        if(_orgDao == null) {
          _orgDao = new OrgDao_Impl(this);
        }
        return _orgDao;
      }
    }
  }

  /**
   * Same lazy pattern; the DtcSettingDao_Impl instance receives this database and is reused on
   * every later call.
   */
  @Override
  public DtcSettingDao dtcSettingDao() {
    if (_dtcSettingDao != null) {
      return _dtcSettingDao;
    } else {
      synchronized(this) {
        if(_dtcSettingDao == null) {
          _dtcSettingDao = new DtcSettingDao_Impl(this);
        }
        return _dtcSettingDao;
      }
    }
  }

  /**
   * Returns the single cached HomePageSettingDao, creating it on first use under the shared lock.
   */
  @Override
  public HomePageSettingDao homePageSettingDao() {
    if (_homePageSettingDao != null) {
      return _homePageSettingDao;
    } else {
      synchronized(this) {
        if(_homePageSettingDao == null) {
          _homePageSettingDao = new HomePageSettingDao_Impl(this);
        }
        return _homePageSettingDao;
      }
    }
  }

  /**
   * First caller builds TopMenuDao_Impl with this database; later callers get the same object
   * without taking the lock.
   */
  @Override
  public TopMenuDao topMenuDao() {
    if (_topMenuDao != null) {
      return _topMenuDao;
    } else {
      synchronized(this) {
        if(_topMenuDao == null) {
          _topMenuDao = new TopMenuDao_Impl(this);
        }
        return _topMenuDao;
      }
    }
  }

  /**
   * Lazy, cached GdprDao, created under the same monitor as the other accessors.
   */
  @Override
  public GdprDao gdprDao() {
    if (_gdprDao != null) {
      return _gdprDao;
    } else {
      synchronized(this) {
        if(_gdprDao == null) {
          _gdprDao = new GdprDao_Impl(this);
        }
        return _gdprDao;
      }
    }
  }

  /**
   * Cached ContentDao; the volatile field makes the instance built by one thread visible to
   * callers on other threads.
   */
  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  /**
   * Builds CatalogContentDao_Impl at most once per database instance and returns that instance on
   * later calls.
   */
  @Override
  public CatalogContentDao catalogContentDao() {
    if (_catalogContentDao != null) {
      return _catalogContentDao;
    } else {
      synchronized(this) {
        if(_catalogContentDao == null) {
          _catalogContentDao = new CatalogContentDao_Impl(this);
        }
        return _catalogContentDao;
      }
    }
  }

  /**
   * Serves the LpDao held in _lpDao; the method name comes from the AppDatabase declaration it
   * overrides, so renaming it means changing the parent too.
   */
  @Override
  public LpDao lpOverDao() {
    if (_lpDao != null) {
      return _lpDao;
    } else {
      synchronized(this) {
        if(_lpDao == null) {
          _lpDao = new LpDao_Impl(this);
        }
        return _lpDao;
      }
    }
  }

  /**
   * Last accessor; the cached AwardTemplateDao is created on first call and shared afterwards.
   */
  @Override
  public AwardTemplateDao awardTemplateDao() {
    if (_awardTemplateDao != null) {
      return _awardTemplateDao;
    } else {
      synchronized(this) {
        if(_awardTemplateDao == null) {
          _awardTemplateDao = new AwardTemplateDao_Impl(this);
        }
        return _awardTemplateDao;
      }
    }
  }
}
