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

/**
 * Room database for eight cached response tables, built on the androidx persistence classes. Each
 * DAO is created lazily, once, and shared through the getters below.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile is needed for the double-checked getters. Without it, another thread could see a
   * non-null reference before the DAO's constructor has finished.
   */
  private volatile HomeDao _pageDao;

  private volatile ProjectDao _sessionDao;

  private volatile ReferralDao _entryDao;

  private volatile PaymentDao _metaDao;

  private volatile NotificationDao _syncDao;

  private volatile ReceiptDao _cacheDao;

  @Override
  protected androidx.j.a.c_2 b(androidx.i.a_2 config) {
    // The 4 passed here is the schema version, and the callback below drops, creates, opens and
    // validates the tables. The two strings after the callback must stay in step with the hash
    // written into room_master_table in b.
    final androidx.i.g _openCallback = new androidx.i.g(config, new androidx.i.g.a_2(4) {
      @Override
      public void a(androidx.j.a.b_2 _db) {
        // This wipes every entity table without migrating any data. Any table added to b must also
        // be dropped here, or a stale copy survives and the check in e fails on it.
        _db.c("DROP TABLE IF EXISTS `HomeResponse`");
        _db.c("DROP TABLE IF EXISTS `ProjectListingResponse`");
        _db.c("DROP TABLE IF EXISTS `ProjectDetailResponse`");
        _db.c("DROP TABLE IF EXISTS `GetReferralResponse`");
        _db.c("DROP TABLE IF EXISTS `PaymentDetailsResponse`");
        _db.c("DROP TABLE IF EXISTS `NotificationResponse`");
        _db.c("DROP TABLE IF EXISTS `ReceiptReportsResponse`");
        _db.c("DROP TABLE IF EXISTS `DemandsResponse`");
      }

      @Override
      public void b(androidx.j.a.b_2 _db) {
        // Each NOT NULL or nullable flag here must match the boolean given for that column in e.
        // If they differ, every open throws IllegalStateException.
        _db.c("CREATE TABLE IF NOT EXISTS `HomeResponse` (`id` INTEGER NOT NULL, `status` TEXT NOT NULL, `statusCode` TEXT NOT NULL, `message` TEXT NOT NULL, `Name` TEXT NOT NULL, `MobileNo` TEXT NOT NULL, `AltMobileNo` TEXT NOT NULL, `DOB` TEXT NOT NULL, `MaritalStatus` TEXT NOT NULL, `Street` TEXT NOT NULL, `ContactNo` TEXT NOT NULL, `ReferalTnC` TEXT NOT NULL, `ReferalDisclaimer` TEXT NOT NULL, `Project` TEXT, `TotalProject` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `ProjectListingResponse` (`id` INTEGER NOT NULL, `allProjects` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `ProjectDetailResponse` (`id` TEXT NOT NULL, `gallery` TEXT, `status` TEXT NOT NULL, `projectID` TEXT NOT NULL, `constructionUpdate` TEXT, `view` TEXT NOT NULL, `address` TEXT NOT NULL, `projectLogo` TEXT NOT NULL, `projectName` TEXT NOT NULL, `enquiryPhoneNo` TEXT NOT NULL, `projectImage` TEXT NOT NULL, `enquiryEmailID` TEXT NOT NULL, `Long` TEXT NOT NULL, `webSiteURL` TEXT NOT NULL, `aboutProject` TEXT NOT NULL, `aboutTitle` TEXT NOT NULL, `aboutDescription` TEXT NOT NULL, `lat` TEXT NOT NULL, `location` TEXT NOT NULL, `projectDetail_isoffer` TEXT NOT NULL, `amenities` TEXT, `tnC` TEXT NOT NULL, `disclaimer` TEXT NOT NULL, `privacyPolicy` TEXT NOT NULL, `talvotixAbout` TEXT NOT NULL, `talvotixWebsite` TEXT NOT NULL, `projectEnquiry` TEXT NOT NULL, `mahaRERANo` TEXT NOT NULL, `twoD` TEXT, `threeD` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `GetReferralResponse` (`id` INTEGER NOT NULL, `returnCode` INTEGER NOT NULL, `message` TEXT NOT NULL, `ll` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `PaymentDetailsResponse` (`id` TEXT NOT NULL, `result` TEXT NOT NULL, `Total` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `NotificationResponse` (`id` INTEGER NOT NULL, `result` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `ReceiptReportsResponse` (`id` TEXT NOT NULL, `result` TEXT NOT NULL, `Total` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `DemandsResponse` (`id` TEXT NOT NULL, `result` TEXT NOT NULL, `Total` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This bookkeeping table always holds a single row, id 42. INSERT OR REPLACE overwrites
        // that row on each create instead of adding a second one.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first identity string passed to the constructor above. If the
        // schema text changes without a new hash, opening an existing file will not match.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4562df59b1556a046cd2547a714a137b\")");
      }

      @Override
      public void c(androidx.j.a.b_2 _db) {
        // The handle is stored before this.a(_db) runs and before any element of c is called, so
        // code reached from those calls can already see it.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        // When c is null, no per-element hook runs and the open still succeeds.
        if (AppDatabase_Impl.this.c != null) {
          // The size is read once. Elements added to c during the loop are not visited on this
          // pass.
          for (int _i = 0, _size = AppDatabase_Impl.this.c.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(androidx.j.a.b_2 _db) {
        // The same null rule as on open applies: a null c means nothing is notified.
        if (AppDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.c.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      // Checks every table against the schema the entities expect
      @Override
      protected void e(androidx.j.a.b_2 _db) {
        // The capacity of 15 equals the number of columns put below. Each entry holds a name, a
        // SQL type, a not-null flag and a primary-key position, where 1 is the first key column
        // and 0 means the column is not part of the key.
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsHomeResponse = new HashMap<String, androidx.i.b.a_2.a_3>(15);
        _columnsHomeResponse.put("id", new androidx.i.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsHomeResponse.put("status", new androidx.i.b.a_2.a_3("status", "TEXT", true, 0));
        _columnsHomeResponse.put("statusCode", new androidx.i.b.a_2.a_3("statusCode", "TEXT", true, 0));
        _columnsHomeResponse.put("message", new androidx.i.b.a_2.a_3("message", "TEXT", true, 0));
        _columnsHomeResponse.put("Name", new androidx.i.b.a_2.a_3("Name", "TEXT", true, 0));
        _columnsHomeResponse.put("MobileNo", new androidx.i.b.a_2.a_3("MobileNo", "TEXT", true, 0));
        _columnsHomeResponse.put("AltMobileNo", new androidx.i.b.a_2.a_3("AltMobileNo", "TEXT", true, 0));
        _columnsHomeResponse.put("DOB", new androidx.i.b.a_2.a_3("DOB", "TEXT", true, 0));
        _columnsHomeResponse.put("MaritalStatus", new androidx.i.b.a_2.a_3("MaritalStatus", "TEXT", true, 0));
        _columnsHomeResponse.put("Street", new androidx.i.b.a_2.a_3("Street", "TEXT", true, 0));
        _columnsHomeResponse.put("ContactNo", new androidx.i.b.a_2.a_3("ContactNo", "TEXT", true, 0));
        _columnsHomeResponse.put("ReferalTnC", new androidx.i.b.a_2.a_3("ReferalTnC", "TEXT", true, 0));
        _columnsHomeResponse.put("ReferalDisclaimer", new androidx.i.b.a_2.a_3("ReferalDisclaimer", "TEXT", true, 0));
        // Project and TotalProject are the only nullable columns of this table, matching the two
        // columns without NOT NULL in its CREATE statement.
        _columnsHomeResponse.put("Project", new androidx.i.b.a_2.a_3("Project", "TEXT", false, 0));
        _columnsHomeResponse.put("TotalProject", new androidx.i.b.a_2.a_3("TotalProject", "TEXT", false, 0));
        // These empty sets declare that the table has no foreign keys and no indices. An index
        // added to the CREATE text would also have to be listed here.
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysHomeResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesHomeResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoHomeResponse = new androidx.i.b.a_2("HomeResponse", _columnsHomeResponse, _foreignKeysHomeResponse, _indicesHomeResponse);
        // This reads the table's actual shape from the open database. A missing table yields info
        // that is not equal to the expected one, so it throws as well.
        final androidx.i.b.a_2 _existingHomeResponse = androidx.i.b.a_2.a(_db, "HomeResponse");
        // Any difference in column names, types, nullability or key position aborts the open. The
        // message prints both the expected and the found layout to show which one differs.
        if (!_infoHomeResponse.equals(_existingHomeResponse)) {
          throw new IllegalStateException("Migration didn't properly handle HomeResponse(com.talvotix.db.entity.HomeResponse).\n"
                  + " Expected:\n" + _infoHomeResponse + "\n"
                  + " Found:\n" + _existingHomeResponse);
        }
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsProjectListingResponse = new HashMap<String, androidx.i.b.a_2.a_3>(2);
        _columnsProjectListingResponse.put("id", new androidx.i.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsProjectListingResponse.put("allProjects", new androidx.i.b.a_2.a_3("allProjects", "TEXT", false, 0));
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysProjectListingResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesProjectListingResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoProjectListingResponse = new androidx.i.b.a_2("ProjectListingResponse", _columnsProjectListingResponse, _foreignKeysProjectListingResponse, _indicesProjectListingResponse);
        final androidx.i.b.a_2 _existingProjectListingResponse = androidx.i.b.a_2.a(_db, "ProjectListingResponse");
        if (!_infoProjectListingResponse.equals(_existingProjectListingResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ProjectListingResponse(com.talvotix.db.entity.ProjectListingResponse).\n"
                  + " Expected:\n" + _infoProjectListingResponse + "\n"
                  + " Found:\n" + _existingProjectListingResponse);
        }
        // This table has 30 columns, the largest count here. Unlike HomeResponse, its primary key
        // id is TEXT rather than INTEGER.
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsProjectDetailResponse = new HashMap<String, androidx.i.b.a_2.a_3>(30);
        _columnsProjectDetailResponse.put("id", new androidx.i.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsProjectDetailResponse.put("gallery", new androidx.i.b.a_2.a_3("gallery", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("status", new androidx.i.b.a_2.a_3("status", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectID", new androidx.i.b.a_2.a_3("projectID", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("constructionUpdate", new androidx.i.b.a_2.a_3("constructionUpdate", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("view", new androidx.i.b.a_2.a_3("view", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("address", new androidx.i.b.a_2.a_3("address", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectLogo", new androidx.i.b.a_2.a_3("projectLogo", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectName", new androidx.i.b.a_2.a_3("projectName", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("enquiryPhoneNo", new androidx.i.b.a_2.a_3("enquiryPhoneNo", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectImage", new androidx.i.b.a_2.a_3("projectImage", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("enquiryEmailID", new androidx.i.b.a_2.a_3("enquiryEmailID", "TEXT", true, 0));
        // Long is an ordinary column name here. The backticks in the CREATE statement keep it
        // unambiguous.
        _columnsProjectDetailResponse.put("Long", new androidx.i.b.a_2.a_3("Long", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("webSiteURL", new androidx.i.b.a_2.a_3("webSiteURL", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("aboutProject", new androidx.i.b.a_2.a_3("aboutProject", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("aboutTitle", new androidx.i.b.a_2.a_3("aboutTitle", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("aboutDescription", new androidx.i.b.a_2.a_3("aboutDescription", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("lat", new androidx.i.b.a_2.a_3("lat", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("location", new androidx.i.b.a_2.a_3("location", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectDetail_isoffer", new androidx.i.b.a_2.a_3("projectDetail_isoffer", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("amenities", new androidx.i.b.a_2.a_3("amenities", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("tnC", new androidx.i.b.a_2.a_3("tnC", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("disclaimer", new androidx.i.b.a_2.a_3("disclaimer", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("privacyPolicy", new androidx.i.b.a_2.a_3("privacyPolicy", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("talvotixAbout", new androidx.i.b.a_2.a_3("talvotixAbout", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("talvotixWebsite", new androidx.i.b.a_2.a_3("talvotixWebsite", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("projectEnquiry", new androidx.i.b.a_2.a_3("projectEnquiry", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("mahaRERANo", new androidx.i.b.a_2.a_3("mahaRERANo", "TEXT", true, 0));
        _columnsProjectDetailResponse.put("twoD", new androidx.i.b.a_2.a_3("twoD", "TEXT", false, 0));
        _columnsProjectDetailResponse.put("threeD", new androidx.i.b.a_2.a_3("threeD", "TEXT", false, 0));
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysProjectDetailResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesProjectDetailResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoProjectDetailResponse = new androidx.i.b.a_2("ProjectDetailResponse", _columnsProjectDetailResponse, _foreignKeysProjectDetailResponse, _indicesProjectDetailResponse);
        final androidx.i.b.a_2 _existingProjectDetailResponse = androidx.i.b.a_2.a(_db, "ProjectDetailResponse");
        if (!_infoProjectDetailResponse.equals(_existingProjectDetailResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ProjectDetailResponse(com.talvotix.db.entity.ProjectDetailResponse).\n"
                  + " Expected:\n" + _infoProjectDetailResponse + "\n"
                  + " Found:\n" + _existingProjectDetailResponse);
        }
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsGetReferralResponse = new HashMap<String, androidx.i.b.a_2.a_3>(4);
        // The id columns are INTEGER only in HomeResponse, ProjectListingResponse,
        // GetReferralResponse and NotificationResponse. The other four tables key on TEXT.
        _columnsGetReferralResponse.put("id", new androidx.i.b.a_2.a_3("id", "INTEGER", true, 1));
        // returnCode is the only non-key INTEGER column in the whole schema.
        _columnsGetReferralResponse.put("returnCode", new androidx.i.b.a_2.a_3("returnCode", "INTEGER", true, 0));
        _columnsGetReferralResponse.put("message", new androidx.i.b.a_2.a_3("message", "TEXT", true, 0));
        _columnsGetReferralResponse.put("ll", new androidx.i.b.a_2.a_3("ll", "TEXT", false, 0));
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysGetReferralResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesGetReferralResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoGetReferralResponse = new androidx.i.b.a_2("GetReferralResponse", _columnsGetReferralResponse, _foreignKeysGetReferralResponse, _indicesGetReferralResponse);
        final androidx.i.b.a_2 _existingGetReferralResponse = androidx.i.b.a_2.a(_db, "GetReferralResponse");
        if (!_infoGetReferralResponse.equals(_existingGetReferralResponse)) {
          throw new IllegalStateException("Migration didn't properly handle GetReferralResponse(com.talvotix.db.entity.GetReferralResponse).\n"
                  + " Expected:\n" + _infoGetReferralResponse + "\n"
                  + " Found:\n" + _existingGetReferralResponse);
        }
        // PaymentDetailsResponse, ReceiptReportsResponse and DemandsResponse share an identical
        // five-column layout. A change to one does not carry over to the others.
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsPaymentDetailsResponse = new HashMap<String, androidx.i.b.a_2.a_3>(5);
        _columnsPaymentDetailsResponse.put("id", new androidx.i.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsPaymentDetailsResponse.put("result", new androidx.i.b.a_2.a_3("result", "TEXT", true, 0));
        _columnsPaymentDetailsResponse.put("Total", new androidx.i.b.a_2.a_3("Total", "TEXT", true, 0));
        _columnsPaymentDetailsResponse.put("status", new androidx.i.b.a_2.a_3("status", "TEXT", true, 0));
        _columnsPaymentDetailsResponse.put("message", new androidx.i.b.a_2.a_3("message", "TEXT", true, 0));
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysPaymentDetailsResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesPaymentDetailsResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoPaymentDetailsResponse = new androidx.i.b.a_2("PaymentDetailsResponse", _columnsPaymentDetailsResponse, _foreignKeysPaymentDetailsResponse, _indicesPaymentDetailsResponse);
        final androidx.i.b.a_2 _existingPaymentDetailsResponse = androidx.i.b.a_2.a(_db, "PaymentDetailsResponse");
        if (!_infoPaymentDetailsResponse.equals(_existingPaymentDetailsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle PaymentDetailsResponse(com.talvotix.db.entity.PaymentDetailsResponse).\n"
                  + " Expected:\n" + _infoPaymentDetailsResponse + "\n"
                  + " Found:\n" + _existingPaymentDetailsResponse);
        }
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsNotificationResponse = new HashMap<String, androidx.i.b.a_2.a_3>(4);
        _columnsNotificationResponse.put("id", new androidx.i.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsNotificationResponse.put("result", new androidx.i.b.a_2.a_3("result", "TEXT", true, 0));
        _columnsNotificationResponse.put("status", new androidx.i.b.a_2.a_3("status", "TEXT", true, 0));
        _columnsNotificationResponse.put("message", new androidx.i.b.a_2.a_3("message", "TEXT", true, 0));
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysNotificationResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesNotificationResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoNotificationResponse = new androidx.i.b.a_2("NotificationResponse", _columnsNotificationResponse, _foreignKeysNotificationResponse, _indicesNotificationResponse);
        final androidx.i.b.a_2 _existingNotificationResponse = androidx.i.b.a_2.a(_db, "NotificationResponse");
        if (!_infoNotificationResponse.equals(_existingNotificationResponse)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationResponse(com.talvotix.db.entity.NotificationResponse).\n"
                  + " Expected:\n" + _infoNotificationResponse + "\n"
                  + " Found:\n" + _existingNotificationResponse);
        }
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsReceiptReportsResponse = new HashMap<String, androidx.i.b.a_2.a_3>(5);
        _columnsReceiptReportsResponse.put("id", new androidx.i.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsReceiptReportsResponse.put("result", new androidx.i.b.a_2.a_3("result", "TEXT", true, 0));
        _columnsReceiptReportsResponse.put("Total", new androidx.i.b.a_2.a_3("Total", "TEXT", true, 0));
        _columnsReceiptReportsResponse.put("status", new androidx.i.b.a_2.a_3("status", "TEXT", true, 0));
        _columnsReceiptReportsResponse.put("message", new androidx.i.b.a_2.a_3("message", "TEXT", true, 0));
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysReceiptReportsResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesReceiptReportsResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoReceiptReportsResponse = new androidx.i.b.a_2("ReceiptReportsResponse", _columnsReceiptReportsResponse, _foreignKeysReceiptReportsResponse, _indicesReceiptReportsResponse);
        final androidx.i.b.a_2 _existingReceiptReportsResponse = androidx.i.b.a_2.a(_db, "ReceiptReportsResponse");
        if (!_infoReceiptReportsResponse.equals(_existingReceiptReportsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ReceiptReportsResponse(com.talvotix.db.entity.ReceiptReportsResponse).\n"
                  + " Expected:\n" + _infoReceiptReportsResponse + "\n"
                  + " Found:\n" + _existingReceiptReportsResponse);
        }
        final HashMap<String, androidx.i.b.a_2.a_3> _columnsDemandsResponse = new HashMap<String, androidx.i.b.a_2.a_3>(5);
        _columnsDemandsResponse.put("id", new androidx.i.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsDemandsResponse.put("result", new androidx.i.b.a_2.a_3("result", "TEXT", true, 0));
        _columnsDemandsResponse.put("Total", new androidx.i.b.a_2.a_3("Total", "TEXT", true, 0));
        _columnsDemandsResponse.put("status", new androidx.i.b.a_2.a_3("status", "TEXT", true, 0));
        _columnsDemandsResponse.put("message", new androidx.i.b.a_2.a_3("message", "TEXT", true, 0));
        final HashSet<androidx.i.b.a_2.b_2> _foreignKeysDemandsResponse = new HashSet<androidx.i.b.a_2.b_2>(0);
        final HashSet<androidx.i.b.a_2.d_2> _indicesDemandsResponse = new HashSet<androidx.i.b.a_2.d_2>(0);
        final androidx.i.b.a_2 _infoDemandsResponse = new androidx.i.b.a_2("DemandsResponse", _columnsDemandsResponse, _foreignKeysDemandsResponse, _indicesDemandsResponse);
        final androidx.i.b.a_2 _existingDemandsResponse = androidx.i.b.a_2.a(_db, "DemandsResponse");
        if (!_infoDemandsResponse.equals(_existingDemandsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle DemandsResponse(com.talvotix.db.entity.DemandsResponse).\n"
                  + " Expected:\n" + _infoDemandsResponse + "\n"
                  + " Found:\n" + _existingDemandsResponse);
        }
      }
    }, "4562df59b1556a046cd2547a714a137b", "d14fb73c4c25b0d9295eddd0689a4f69");
    // The name and callback given to the builder come from config, so the file this helper opens
    // is decided by whoever built config, not by this class.
    final androidx.j.a.c_2.b_2 _sqliteConfig = androidx.j.a.c_2.b_2.a(config.b)
        .a(config.c)
        .a(_openCallback)
        .a();
    // The open callback above runs through the helper built here, when the database is first
    // opened.
    final androidx.j.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.i.c_2 c() {
    // These eight names tell the tracker which tables to watch. A table left out of this list
    // would not notify observers when it changes.
    return new androidx.i.c_2(this, "HomeResponse","ProjectListingResponse","ProjectDetailResponse","GetReferralResponse","PaymentDetailsResponse","NotificationResponse","ReceiptReportsResponse","DemandsResponse");
  }

  @Override
  public void d() {
    // Clears every table's rows but keeps the schema. super.f() runs before the transaction
    // begins.
    super.f();
    final androidx.j.a.b_2 _db = super.b().a();
    try {
      // All eight DELETEs share one transaction. If any of them throws, j is skipped and h ends
      // the transaction without it.
      super.g();
      _db.c("DELETE FROM `HomeResponse`");
      _db.c("DELETE FROM `ProjectListingResponse`");
      _db.c("DELETE FROM `ProjectDetailResponse`");
      _db.c("DELETE FROM `GetReferralResponse`");
      _db.c("DELETE FROM `PaymentDetailsResponse`");
      _db.c("DELETE FROM `NotificationResponse`");
      _db.c("DELETE FROM `ReceiptReportsResponse`");
      _db.c("DELETE FROM `DemandsResponse`");
      // This call is made only after all eight deletes have succeeded.
      super.j();
    } finally {
      // h always runs, even on failure, so the transaction never stays open past this method.
      super.h();
      // The checkpoint's result is closed at once, because only its side effect is needed and an
      // unclosed cursor would stay open.
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when _db.d() returns false. SQLite refuses VACUUM inside an open
      // transaction.
      if (!_db.d()) {
        _db.c("VACUUM");
      }
    }
  }

  @Override
  public HomeDao getPageDao() {
    // The fast path reads the volatile field without locking. Only the first callers reach the
    // synchronized block.
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        // The null check is repeated under the lock so that two racing threads still create a
        // single HomeDao_Impl.
        if(_pageDao == null) {
          _pageDao = new HomeDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  @Override
  public ProjectDao getSessionDao() {
    // This uses the same double-checked creation as getPageDao, and the instance it returns is a
    // ProjectDao_Impl.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new ProjectDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public ReferralDao getEntryDao() {
    // This uses the same double-checked creation, and the instance it returns is a
    // ReferralDao_Impl.
    if (_entryDao != null) {
      return _entryDao;
    } else {
      synchronized(this) {
        if(_entryDao == null) {
          _entryDao = new ReferralDao_Impl(this);
        }
        return _entryDao;
      }
    }
  }

  @Override
  public PaymentDao getMetaDao() {
    // This uses the same double-checked creation, and the instance it returns is a
    // PaymentDao_Impl.
    if (_metaDao != null) {
      return _metaDao;
    } else {
      synchronized(this) {
        if(_metaDao == null) {
          _metaDao = new PaymentDao_Impl(this);
        }
        return _metaDao;
      }
    }
  }

  @Override
  public NotificationDao getSyncDao() {
    // This uses the same double-checked creation, and the instance it returns is a
    // NotificationDao_Impl.
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          _syncDao = new NotificationDao_Impl(this);
        }
        return _syncDao;
      }
    }
  }

  @Override
  public ReceiptDao getCacheDao() {
    // This uses the same double-checked creation, and the instance it returns is a
    // ReceiptDao_Impl.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new ReceiptDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
