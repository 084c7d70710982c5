/*
 * Builds and opens an SQLite database through Room with eight tables, checks their layout after a
 * migration, empties them on request, and hands out one lazily created DAO per data area.
 * createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper, so the delegate's
 * create, open and validate steps run when the database file is first opened.
 * createInvalidationTracker lists the same eight table names so that writes to those tables can be
 * observed. The DAO getters and clearAllTables all work through this one instance, and the open
 * step stores the live handle in mDatabase.
 */
package com.talvotix.db;

import com.talvotix.db.dao.HomeDao;
import com.talvotix.db.dao.HomeDao_Impl;
import com.talvotix.db.dao.NotificationDao;
import com.talvotix.db.dao.NotificationDao_Impl;
import com.talvotix.db.dao.PaymentDao;
import com.talvotix.db.dao.PaymentDao_Impl;
import com.talvotix.db.dao.ProjectDao;
import com.talvotix.db.dao.ProjectDao_Impl;
import com.talvotix.db.dao.ReceiptDao;
import com.talvotix.db.dao.ReceiptDao_Impl;
import com.talvotix.db.dao.ReferralDao;
import com.talvotix.db.dao.ReferralDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once, inside its getter's synchronized block.
   * The volatile marking lets a getter's first, unlocked read see an instance that another thread
   * has already stored.
   */
  private volatile HomeDao _homeDao;

  private volatile ProjectDao _projectDao;

  private volatile ReferralDao _referralDao;

  private volatile PaymentDao _paymentDao;

  private volatile NotificationDao _notificationDao;

  private volatile ReceiptDao _receiptDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The 4 given to the Delegate is the schema version that RoomOpenHelper compares with the
    // file's stored version. The two strings after the delegate are the identity values it checks
    // on open.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(4) {
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed even when some tables were never created.
        // room_master_table is not in this list, so its identity row stays until createAllTables
        // replaces it.
        _db.execSQL("DROP TABLE IF EXISTS `HomeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectListingResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectDetailResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `GetReferralResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentDetailsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ReceiptReportsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `DemandsResponse`");
      }

      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The NOT NULL markers here must agree with the notNull flags in validateMigration. For
        // example, Project and TotalProject carry no NOT NULL and are checked there as nullable
        // (false). If the two disagree, a migrated database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeResponse` (`id` INTEGER NOT NULL, `status` TEXT NOT NULL, `statusCode` TEXT NOT NULL, `message` TEXT NOT NULL, `Name` TEXT NOT NULL, `MobileNo` TEXT NOT NULL, `AltMobileNo` TEXT NOT NULL, `DOB` TEXT NOT NULL, `MaritalStatus` TEXT NOT NULL, `Street` TEXT NOT NULL, `ContactNo` TEXT NOT NULL, `ReferalTnC` TEXT NOT NULL, `ReferalDisclaimer` TEXT NOT NULL, `Project` TEXT, `TotalProject` TEXT, PRIMARY KEY(`id`))");
        // allProjects is the only data column and may be null. id is an INTEGER key, as in
        // HomeResponse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectListingResponse` (`id` INTEGER NOT NULL, `allProjects` TEXT, PRIMARY KEY(`id`))");
        // Here id is TEXT, not INTEGER, so rows are keyed by a string. Five columns allow null:
        // gallery, constructionUpdate, amenities, twoD and threeD. The other 25 are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectDetailResponse` (`id` TEXT NOT NULL, `gallery` TEXT, `status` TEXT NOT NULL, `projectID` TEXT NOT NULL, `constructionUpdate` TEXT, `view` TEXT NOT NULL, `address` TEXT NOT NULL, `projectLogo` TEXT NOT NULL, `projectName` TEXT NOT NULL, `enquiryPhoneNo` TEXT NOT NULL, `projectImage` TEXT NOT NULL, `enquiryEmailID` TEXT NOT NULL, `Long` TEXT NOT NULL, `webSiteURL` TEXT NOT NULL, `aboutProject` TEXT NOT NULL, `aboutTitle` TEXT NOT NULL, `aboutDescription` TEXT NOT NULL, `lat` TEXT NOT NULL, `location` TEXT NOT NULL, `projectDetail_isoffer` TEXT NOT NULL, `amenities` TEXT, `tnC` TEXT NOT NULL, `disclaimer` TEXT NOT NULL, `privacyPolicy` TEXT NOT NULL, `talvotixAbout` TEXT NOT NULL, `talvotixWebsite` TEXT NOT NULL, `projectEnquiry` TEXT NOT NULL, `mahaRERANo` TEXT NOT NULL, `twoD` TEXT, `threeD` TEXT, PRIMARY KEY(`id`))");
        // returnCode is an INTEGER NOT NULL, so a row cannot be stored without it. The remaining
        // nullable column is ll.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetReferralResponse` (`id` INTEGER NOT NULL, `returnCode` INTEGER NOT NULL, `message` TEXT NOT NULL, `ll` TEXT, PRIMARY KEY(`id`))");
        // PaymentDetailsResponse, ReceiptReportsResponse and DemandsResponse share the same
        // five-column layout with a TEXT id, but each is created and checked as its own table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentDetailsResponse` (`id` TEXT NOT NULL, `result` TEXT NOT NULL, `Total` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationResponse` (`id` INTEGER NOT NULL, `result` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptReportsResponse` (`id` TEXT NOT NULL, `result` TEXT NOT NULL, `Total` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DemandsResponse` (`id` TEXT NOT NULL, `result` TEXT NOT NULL, `Total` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created with IF NOT EXISTS, so running this again on an existing
        // file does not fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row is keyed by id 42, and INSERT OR REPLACE keeps it to one row when it is written
        // again. The hash written here must equal the first string passed to RoomOpenHelper at the
        // end of the delegate. On open, RoomOpenHelper compares the stored value with that
        // argument, so changing one literal without the other makes opening fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4562df59b1556a046cd2547a714a137b\")");
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker(_db) runs and before any
        // element of mCallbacks is called, so code reached from those calls can already see it.
        AppDatabase_Impl.this.mDatabase = _db;
        // This call sets up the tracker built by createInvalidationTracker on the live handle, so
        // later writes to the listed tables can be detected.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // When mCallbacks is null, no per-element hook runs and the open still succeeds.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The size is read once. Elements added to mCallbacks during the loop are not visited on
          // this pass.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The same null rule as on open applies: a null mCallbacks means nothing is notified.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Checks every table against the schema the entities expect
      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The capacity 15 equals the number of puts that follow. Each Column is built from a name,
        // a SQL type, a notNull flag and a primary-key position. Position 1 marks id as the first
        // and only key column, and 0 means the column is not part of the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHomeResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsHomeResponse.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHomeResponse.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsHomeResponse.put("statusCode", new androidx.room.util.TableInfo.Column("statusCode", "TEXT", true, 0));
        _columnsHomeResponse.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0));
        _columnsHomeResponse.put("Name", new androidx.room.util.TableInfo.Column("Name", "TEXT", true, 0));
        _columnsHomeResponse.put("MobileNo", new androidx.room.util.TableInfo.Column("MobileNo", "TEXT", true, 0));
        _columnsHomeResponse.put("AltMobileNo", new androidx.room.util.TableInfo.Column("AltMobileNo", "TEXT", true, 0));
        _columnsHomeResponse.put("DOB", new androidx.room.util.TableInfo.Column("DOB", "TEXT", true, 0));
        _columnsHomeResponse.put("MaritalStatus", new androidx.room.util.TableInfo.Column("MaritalStatus", "TEXT", true, 0));
        _columnsHomeResponse.put("Street", new androidx.room.util.TableInfo.Column("Street", "TEXT", true, 0));
        _columnsHomeResponse.put("ContactNo", new androidx.room.util.TableInfo.Column("ContactNo", "TEXT", true, 0));
        _columnsHomeResponse.put("ReferalTnC", new androidx.room.util.TableInfo.Column("ReferalTnC", "TEXT", true, 0));
        _columnsHomeResponse.put("ReferalDisclaimer", new androidx.room.util.TableInfo.Column("ReferalDisclaimer", "TEXT", true, 0));
        _columnsHomeResponse.put("Project", new androidx.room.util.TableInfo.Column("Project", "TEXT", false, 0));
        _columnsHomeResponse.put("TotalProject", new androidx.room.util.TableInfo.Column("TotalProject", "TEXT", false, 0));
        // Both sets are empty because the CREATE statement declares no foreign key and no index.
        // An expected TableInfo is built from the columns and these two sets.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHomeResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHomeResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHomeResponse = new androidx.room.util.TableInfo("HomeResponse", _columnsHomeResponse, _foreignKeysHomeResponse, _indicesHomeResponse);
        // TableInfo.read takes the table's current layout from _db, whatever a migration left
        // behind. This is the "Found" side of the comparison.
        final androidx.room.util.TableInfo _existingHomeResponse = androidx.room.util.TableInfo.read(_db, "HomeResponse");
        // Any difference in columns, types, nullability or key position throws here. The message
        // prints both layouts, so the failing table can be compared field by field. The check
        // stops at the first mismatched table, and the tables after it are not examined.
        if (!_infoHomeResponse.equals(_existingHomeResponse)) {
          throw new IllegalStateException("Migration didn't properly handle HomeResponse(com.talvotix.db.entity.HomeResponse).\n"
                  + " Expected:\n" + _infoHomeResponse + "\n"
                  + " Found:\n" + _existingHomeResponse);
        }
        // The map holds two entries, id as the key column and allProjects as nullable, which
        // mirrors the CREATE statement for this table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectListingResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsProjectListingResponse.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProjectListingResponse.put("allProjects", new androidx.room.util.TableInfo.Column("allProjects", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectListingResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectListingResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProjectListingResponse = new androidx.room.util.TableInfo("ProjectListingResponse", _columnsProjectListingResponse, _foreignKeysProjectListingResponse, _indicesProjectListingResponse);
        final androidx.room.util.TableInfo _existingProjectListingResponse = androidx.room.util.TableInfo.read(_db, "ProjectListingResponse");
        if (!_infoProjectListingResponse.equals(_existingProjectListingResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ProjectListingResponse(com.talvotix.db.entity.ProjectListingResponse).\n"
                  + " Expected:\n" + _infoProjectListingResponse + "\n"
                  + " Found:\n" + _existingProjectListingResponse);
        }
        // The capacity 30 equals this table's column count. id is the TEXT key at position 1, and
        // every other entry has position 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectDetailResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(30);
        _columnsProjectDetailResponse.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsProjectDetailResponse.put("gallery", new androidx.room.util.TableInfo.Column("gallery", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectID", new androidx.room.util.TableInfo.Column("projectID", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("constructionUpdate", new androidx.room.util.TableInfo.Column("constructionUpdate", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("view", new androidx.room.util.TableInfo.Column("view", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("address", new androidx.room.util.TableInfo.Column("address", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectLogo", new androidx.room.util.TableInfo.Column("projectLogo", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectName", new androidx.room.util.TableInfo.Column("projectName", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("enquiryPhoneNo", new androidx.room.util.TableInfo.Column("enquiryPhoneNo", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectImage", new androidx.room.util.TableInfo.Column("projectImage", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("enquiryEmailID", new androidx.room.util.TableInfo.Column("enquiryEmailID", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("Long", new androidx.room.util.TableInfo.Column("Long", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("webSiteURL", new androidx.room.util.TableInfo.Column("webSiteURL", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("aboutProject", new androidx.room.util.TableInfo.Column("aboutProject", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("aboutTitle", new androidx.room.util.TableInfo.Column("aboutTitle", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("aboutDescription", new androidx.room.util.TableInfo.Column("aboutDescription", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("lat", new androidx.room.util.TableInfo.Column("lat", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("location", new androidx.room.util.TableInfo.Column("location", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectDetail_isoffer", new androidx.room.util.TableInfo.Column("projectDetail_isoffer", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("amenities", new androidx.room.util.TableInfo.Column("amenities", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("tnC", new androidx.room.util.TableInfo.Column("tnC", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("disclaimer", new androidx.room.util.TableInfo.Column("disclaimer", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("privacyPolicy", new androidx.room.util.TableInfo.Column("privacyPolicy", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("talvotixAbout", new androidx.room.util.TableInfo.Column("talvotixAbout", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("talvotixWebsite", new androidx.room.util.TableInfo.Column("talvotixWebsite", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectEnquiry", new androidx.room.util.TableInfo.Column("projectEnquiry", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("mahaRERANo", new androidx.room.util.TableInfo.Column("mahaRERANo", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("twoD", new androidx.room.util.TableInfo.Column("twoD", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("threeD", new androidx.room.util.TableInfo.Column("threeD", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectDetailResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectDetailResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProjectDetailResponse = new androidx.room.util.TableInfo("ProjectDetailResponse", _columnsProjectDetailResponse, _foreignKeysProjectDetailResponse, _indicesProjectDetailResponse);
        final androidx.room.util.TableInfo _existingProjectDetailResponse = androidx.room.util.TableInfo.read(_db, "ProjectDetailResponse");
        if (!_infoProjectDetailResponse.equals(_existingProjectDetailResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ProjectDetailResponse(com.talvotix.db.entity.ProjectDetailResponse).\n"
                  + " Expected:\n" + _infoProjectDetailResponse + "\n"
                  + " Found:\n" + _existingProjectDetailResponse);
        }
        // returnCode is checked as INTEGER and NOT NULL, so a migration that stores it as TEXT
        // would fail this comparison.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsGetReferralResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsGetReferralResponse.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGetReferralResponse.put("returnCode", new androidx.room.util.TableInfo.Column("returnCode", "INTEGER", true, 0));
        _columnsGetReferralResponse.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0));
        _columnsGetReferralResponse.put("ll", new androidx.room.util.TableInfo.Column("ll", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysGetReferralResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesGetReferralResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoGetReferralResponse = new androidx.room.util.TableInfo("GetReferralResponse", _columnsGetReferralResponse, _foreignKeysGetReferralResponse, _indicesGetReferralResponse);
        final androidx.room.util.TableInfo _existingGetReferralResponse = androidx.room.util.TableInfo.read(_db, "GetReferralResponse");
        if (!_infoGetReferralResponse.equals(_existingGetReferralResponse)) {
          throw new IllegalStateException("Migration didn't properly handle GetReferralResponse(com.talvotix.db.entity.GetReferralResponse).\n"
                  + " Expected:\n" + _infoGetReferralResponse + "\n"
                  + " Found:\n" + _existingGetReferralResponse);
        }
        // This block and the two that follow use identical column maps and differ only in the
        // table name. A column change in one of these tables must be made in its own block and its
        // own CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPaymentDetailsResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsPaymentDetailsResponse.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsPaymentDetailsResponse.put("result", new androidx.room.util.TableInfo.Column("result", "TEXT", true, 0));
        _columnsPaymentDetailsResponse.put("Total", new androidx.room.util.TableInfo.Column("Total", "TEXT", true, 0));
        _columnsPaymentDetailsResponse.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsPaymentDetailsResponse.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPaymentDetailsResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPaymentDetailsResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPaymentDetailsResponse = new androidx.room.util.TableInfo("PaymentDetailsResponse", _columnsPaymentDetailsResponse, _foreignKeysPaymentDetailsResponse, _indicesPaymentDetailsResponse);
        final androidx.room.util.TableInfo _existingPaymentDetailsResponse = androidx.room.util.TableInfo.read(_db, "PaymentDetailsResponse");
        if (!_infoPaymentDetailsResponse.equals(_existingPaymentDetailsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle PaymentDetailsResponse(com.talvotix.db.entity.PaymentDetailsResponse).\n"
                  + " Expected:\n" + _infoPaymentDetailsResponse + "\n"
                  + " Found:\n" + _existingPaymentDetailsResponse);
        }
        // Here id is INTEGER rather than TEXT, and there is no Total column. Only four entries are
        // expected.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsNotificationResponse.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationResponse.put("result", new androidx.room.util.TableInfo.Column("result", "TEXT", true, 0));
        _columnsNotificationResponse.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsNotificationResponse.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNotificationResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNotificationResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNotificationResponse = new androidx.room.util.TableInfo("NotificationResponse", _columnsNotificationResponse, _foreignKeysNotificationResponse, _indicesNotificationResponse);
        final androidx.room.util.TableInfo _existingNotificationResponse = androidx.room.util.TableInfo.read(_db, "NotificationResponse");
        if (!_infoNotificationResponse.equals(_existingNotificationResponse)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationResponse(com.talvotix.db.entity.NotificationResponse).\n"
                  + " Expected:\n" + _infoNotificationResponse + "\n"
                  + " Found:\n" + _existingNotificationResponse);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsReceiptReportsResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsReceiptReportsResponse.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsReceiptReportsResponse.put("result", new androidx.room.util.TableInfo.Column("result", "TEXT", true, 0));
        _columnsReceiptReportsResponse.put("Total", new androidx.room.util.TableInfo.Column("Total", "TEXT", true, 0));
        _columnsReceiptReportsResponse.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsReceiptReportsResponse.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysReceiptReportsResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesReceiptReportsResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoReceiptReportsResponse = new androidx.room.util.TableInfo("ReceiptReportsResponse", _columnsReceiptReportsResponse, _foreignKeysReceiptReportsResponse, _indicesReceiptReportsResponse);
        final androidx.room.util.TableInfo _existingReceiptReportsResponse = androidx.room.util.TableInfo.read(_db, "ReceiptReportsResponse");
        if (!_infoReceiptReportsResponse.equals(_existingReceiptReportsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ReceiptReportsResponse(com.talvotix.db.entity.ReceiptReportsResponse).\n"
                  + " Expected:\n" + _infoReceiptReportsResponse + "\n"
                  + " Found:\n" + _existingReceiptReportsResponse);
        }
        // DemandsResponse is the last table checked. If it matches, validateMigration returns
        // normally and the open continues.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDemandsResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsDemandsResponse.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsDemandsResponse.put("result", new androidx.room.util.TableInfo.Column("result", "TEXT", true, 0));
        _columnsDemandsResponse.put("Total", new androidx.room.util.TableInfo.Column("Total", "TEXT", true, 0));
        _columnsDemandsResponse.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsDemandsResponse.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDemandsResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDemandsResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDemandsResponse = new androidx.room.util.TableInfo("DemandsResponse", _columnsDemandsResponse, _foreignKeysDemandsResponse, _indicesDemandsResponse);
        final androidx.room.util.TableInfo _existingDemandsResponse = androidx.room.util.TableInfo.read(_db, "DemandsResponse");
        if (!_infoDemandsResponse.equals(_existingDemandsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle DemandsResponse(com.talvotix.db.entity.DemandsResponse).\n"
                  + " Expected:\n" + _infoDemandsResponse + "\n"
                  + " Found:\n" + _existingDemandsResponse);
        }
      }
    }, "4562df59b1556a046cd2547a714a137b", "d14fb73c4c25b0d9295eddd0689a4f69");
    // config.name is passed through unchanged, and the callback is _openCallback. The helper
    // therefore routes file creation, opening and version changes into the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in config decides which SupportSQLiteOpenHelper implementation is
    // built. This class only supplies the configuration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // The tracker takes this database and the eight table names. The names must match the tables
    // created above, or writes to a missing name are not reported to observers.
    return new androidx.room.InvalidationTracker(this, "HomeResponse","ProjectListingResponse","ProjectDetailResponse","GetReferralResponse","PaymentDetailsResponse","NotificationResponse","ReceiptReportsResponse","DemandsResponse");
  }

  @Override
  public void clearAllTables() {
    // Clears every table's rows but keeps the schema. super.assertNotMainThread() runs before the
    // transaction begins.
    super.assertNotMainThread();
    // Getting the writable database may open the file for the first time, which runs the
    // delegate's create or open steps before any DELETE.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction ends the transaction without it.
      super.beginTransaction();
      // The DELETE order does not matter because no table declares a foreign key. Rows go but
      // tables, columns and room_master_table remain.
      _db.execSQL("DELETE FROM `HomeResponse`");
      _db.execSQL("DELETE FROM `ProjectListingResponse`");
      _db.execSQL("DELETE FROM `ProjectDetailResponse`");
      _db.execSQL("DELETE FROM `GetReferralResponse`");
      _db.execSQL("DELETE FROM `PaymentDetailsResponse`");
      _db.execSQL("DELETE FROM `NotificationResponse`");
      _db.execSQL("DELETE FROM `ReceiptReportsResponse`");
      _db.execSQL("DELETE FROM `DemandsResponse`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, even on failure, so the transaction never stays open past this
      // method.
      super.endTransaction();
      // This runs after endTransaction, whether the deletes succeeded or not. The cursor returned
      // by query is closed at once because only the checkpoint's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when _db.inTransaction() returns false. SQLite refuses VACUUM inside an
      // open transaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so pages freed by the deletes can be given back. It is skipped
        // while an enclosing transaction is still active on this connection.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HomeDao getHomeDao() {
    // Trace for two threads on first use: both see null and reach synchronized. The first creates
    // HomeDao_Impl and stores it. The second then finds it non-null inside the lock and returns
    // the same instance. Once the field is set, every later call returns it from this first,
    // unlocked check.
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          // The new DAO receives this database, so its queries run through the same open helper
          // and invalidation tracker.
          _homeDao = new HomeDao_Impl(this);
        }
        return _homeDao;
      }
    }
  }

  @Override
  public ProjectDao getProjectDao() {
    // This uses the same double-checked creation as getHomeDao, and the instance it returns is a
    // ProjectDao_Impl.
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  @Override
  public ReferralDao getReferralDao() {
    if (_referralDao != null) {
      return _referralDao;
    } else {
      // All six getters lock on this same instance. A first call here therefore waits while
      // another getter is creating its DAO, even though the fields differ.
      synchronized(this) {
        if(_referralDao == null) {
          _referralDao = new ReferralDao_Impl(this);
        }
        return _referralDao;
      }
    }
  }

  @Override
  public PaymentDao getPaymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          // The instance is created only inside the lock, after the second null check. This keeps
          // a single PaymentDao_Impl even under concurrent first calls.
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          // After this store, readers on other threads see the instance through the volatile field
          // without entering the lock.
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public ReceiptDao getReceiptDao() {
    // Once _receiptDao is non-null, every call returns that one ReceiptDao_Impl without locking.
    // Nothing in this class resets it to null.
    if (_receiptDao != null) {
      return _receiptDao;
    } else {
      synchronized(this) {
        if(_receiptDao == null) {
          _receiptDao = new ReceiptDao_Impl(this);
        }
        return _receiptDao;
      }
    }
  }
}
