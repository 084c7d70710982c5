/*
 * Stores one ProjectDetailResponse per row of the ProjectDetailResponse table and reads one back
 * by id as LiveData. On insert, the object is flattened into 30 bound positions: id, gallery and
 * status, then the 25 fields of the nested ProjectDetailResult, then the two floor-plan lists.
 * List fields pass through the shared converters so that each becomes a single string column.
 * findById reverses the mapping, and it turns a nested group whose columns are all null back into
 * a null object. The INSERT column list, the bind positions and the cursor column names must
 * change together.
 */
package com.talvotix.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talvotix.db.EntityListJsonConverter;
import com.talvotix.db.entity.FloorPlan;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectDetailResult;
import com.talvotix.db.entity.ProjectListingResult;

import java.util.ArrayList;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ReferralDao_Impl implements ReferralDao {
  /**
   * One converter instance is shared by the insert binder and by every query. It turns the
   * gallery, construction-update, amenities and floor-plan lists into strings and back, so both
   * directions must use matching ToJson and FromJson methods.
   */
  private final EntityListJsonConverter converters = new EntityListJsonConverter();

  /**
   * Handle received by the constructor. It is passed to every adapter and statement built here,
   * and insert and findById call it directly.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the binder for one ProjectDetailResponse; insert() hands
   * its argument to this adapter's insert(value).
   */
  private final androidx.room.EntityInsertionAdapter<ProjectDetailResponse> __insertionAdapterOfProjectDetailResponse;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapter and both delete statements once per DAO instance. Each anonymous subclass
   * only supplies its SQL text and, for the adapter, how one value is bound.
   */
  public ReferralDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectDetailResponse = new androidx.room.EntityInsertionAdapter<ProjectDetailResponse>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, SQLite removes an existing row that conflicts on a unique or
        // primary key before inserting, so storing the same key again overwrites instead of
        // failing. The order of these 30 names fixes the positions used in the binder below.
        return "INSERT OR REPLACE INTO `ProjectDetailResponse`(`id`,`gallery`,`status`,`projectID`,`constructionUpdate`,`view`,`address`,`projectLogo`,`projectName`,`enquiryPhoneNo`,`projectImage`,`enquiryEmailID`,`Long`,`webSiteURL`,`aboutProject`,`aboutTitle`,`aboutDescription`,`lat`,`location`,`projectDetail_isoffer`,`amenities`,`tnC`,`disclaimer`,`privacyPolicy`,`talvotixAbout`,`talvotixWebsite`,`projectEnquiry`,`mahaRERANo`,`twoD`,`threeD`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ProjectDetailResponse value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Gallery is converted before binding; if the converter returns null, position 2 takes the
        // one-argument call like any other null value.
        final String _tmp;
        _tmp = converters.galleryListToJson(value.getGallery());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        final ProjectDetailResult _tmpResult;
        _tmpResult = value.getResult();
        // Positions 4 to 28 all come from the nested ProjectDetailResult. When it is null, the
        // else branch gives all 25 of them the one-argument call, so no position is left over from
        // an earlier row.
        if (_tmpResult != null) {
          if (_tmpResult.getProjectID() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpResult.getProjectID());
          }
          final String _tmp_1;
          _tmp_1 = converters.constructionUpdateListToJson(_tmpResult.getConstructionUpdate());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_1);
          }
          if (_tmpResult.getView() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpResult.getView());
          }
          if (_tmpResult.getAddress() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpResult.getAddress());
          }
          if (_tmpResult.getProjectLogo() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpResult.getProjectLogo());
          }
          if (_tmpResult.getProjectName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpResult.getProjectName());
          }
          if (_tmpResult.getEnquiryPhoneNo() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpResult.getEnquiryPhoneNo());
          }
          if (_tmpResult.getProjectImage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpResult.getProjectImage());
          }
          if (_tmpResult.getEnquiryEmailID() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpResult.getEnquiryEmailID());
          }
          // Position 13 is the backtick-quoted column `Long`; findById reads it back with
          // getString into a String.
          if (_tmpResult.getLong() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpResult.getLong());
          }
          if (_tmpResult.getWebSiteURL() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpResult.getWebSiteURL());
          }
          if (_tmpResult.getAboutProject() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpResult.getAboutProject());
          }
          if (_tmpResult.getAboutTitle() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpResult.getAboutTitle());
          }
          if (_tmpResult.getAboutDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpResult.getAboutDescription());
          }
          if (_tmpResult.getLat() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpResult.getLat());
          }
          if (_tmpResult.getLocation() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpResult.getLocation());
          }
          // getOffer() fills the column projectDetail_isoffer at position 20, and the read path
          // takes that same column back into the offer argument.
          if (_tmpResult.getOffer() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpResult.getOffer());
          }
          final String _tmp_2;
          // Amenities is the second list inside the nested result and goes through
          // amenitiesListToJson before binding at position 21.
          _tmp_2 = converters.amenitiesListToJson(_tmpResult.getAmenities());
          if (_tmp_2 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_2);
          }
          if (_tmpResult.getTnC() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpResult.getTnC());
          }
          if (_tmpResult.getDisclaimer() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpResult.getDisclaimer());
          }
          if (_tmpResult.getPrivacyPolicy() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpResult.getPrivacyPolicy());
          }
          if (_tmpResult.getTalvotixAbout() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpResult.getTalvotixAbout());
          }
          if (_tmpResult.getTalvotixWebsite() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpResult.getTalvotixWebsite());
          }
          if (_tmpResult.getProjectEnquiry() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpResult.getProjectEnquiry());
          }
          if (_tmpResult.getMahaRERANo() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpResult.getMahaRERANo());
          }
        } else {
          // Worked case: value.getResult() == null makes these 25 one-argument calls for positions
          // 4 to 28. findById then finds all 25 columns null and rebuilds the result as null.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        final FloorPlan _tmpFloorPlan;
        _tmpFloorPlan = value.getFloorPlan();
        // The floor plan fills the last two positions, 29 and 30. Both use
        // floorPlanItemListToJson, and a null FloorPlan gives both positions the one-argument
        // call.
        if (_tmpFloorPlan != null) {
          final String _tmp_3;
          _tmp_3 = converters.floorPlanItemListToJson(_tmpFloorPlan.getTwoD());
          if (_tmp_3 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = converters.floorPlanItemListToJson(_tmpFloorPlan.getThreeD());
          if (_tmp_4 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_4);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // Statements that delete by id and delete the whole table; here each only provides its SQL
    // text.
    this.__preparedStmtOfDeleteById = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProjectDetailResponse where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProjectDetailResponse";
        return _query;
      }
    };
  }

  @Override
  public void insert(ProjectDetailResponse projectDetailResponse) {
    // The adapter call sits between beginTransaction() and setTransactionSuccessful().
    // endTransaction() runs in finally, so it follows every beginTransaction() even when binding or
    // execution throws, while setTransactionSuccessful() is reached only when the adapter call
    // returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectDetailResponse.insert(projectDetailResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ProjectDetailResponse> findById(String id) {
    // The SQL and _statement are created once per findById call. The returned LiveData reruns this
    // same bound statement on every recomputation until finalize.
    final String _sql = "SELECT * FROM ProjectDetailResponse where id = ?";
    // The 1 passed with _sql equals its number of ? placeholders; the parameterless listing query
    // in ProjectDao_Impl passes 0.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id takes the one-argument call, the same null handling that the insert binder uses
    // for every nullable field.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The anonymous subclass supplies compute(), which runs the query and maps at most one row,
    // plus finalize(). getLiveData() is called on it at once, and its result is the LiveData
    // returned to the caller.
    return new androidx.lifecycle.ComputableLiveData<ProjectDetailResponse>(__db.getQueryExecutor()) {
      // Created on the first compute() call and kept for the life of this LiveData object, so the
      // null check below registers the table observer at most once.
      private androidx.room.InvalidationTracker.Observer _observer;

      @Override
      protected ProjectDetailResponse compute() {
        // Register once so that changes to the table recompute the value
        if (_observer == null) {
          _observer = new androidx.room.InvalidationTracker.Observer("ProjectDetailResponse") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // The tables set is ignored, so every notification for ProjectDetailResponse leads
              // to the same invalidate() call.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in finally even when a column lookup, a converter or a constructor
        // throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. A renamed
          // schema column that is not renamed here therefore fails on the first read instead of
          // mapping the wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfGallery = _cursor.getColumnIndexOrThrow("gallery");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfResultProjectID = _cursor.getColumnIndexOrThrow("projectID");
          final int _cursorIndexOfResultConstructionUpdate = _cursor.getColumnIndexOrThrow("constructionUpdate");
          final int _cursorIndexOfResultView = _cursor.getColumnIndexOrThrow("view");
          final int _cursorIndexOfResultAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfResultProjectLogo = _cursor.getColumnIndexOrThrow("projectLogo");
          final int _cursorIndexOfResultProjectName = _cursor.getColumnIndexOrThrow("projectName");
          final int _cursorIndexOfResultEnquiryPhoneNo = _cursor.getColumnIndexOrThrow("enquiryPhoneNo");
          final int _cursorIndexOfResultProjectImage = _cursor.getColumnIndexOrThrow("projectImage");
          final int _cursorIndexOfResultEnquiryEmailID = _cursor.getColumnIndexOrThrow("enquiryEmailID");
          final int _cursorIndexOfResultLong = _cursor.getColumnIndexOrThrow("Long");
          final int _cursorIndexOfResultWebSiteURL = _cursor.getColumnIndexOrThrow("webSiteURL");
          final int _cursorIndexOfResultAboutProject = _cursor.getColumnIndexOrThrow("aboutProject");
          final int _cursorIndexOfResultAboutTitle = _cursor.getColumnIndexOrThrow("aboutTitle");
          final int _cursorIndexOfResultAboutDescription = _cursor.getColumnIndexOrThrow("aboutDescription");
          final int _cursorIndexOfResultLat = _cursor.getColumnIndexOrThrow("lat");
          final int _cursorIndexOfResultLocation = _cursor.getColumnIndexOrThrow("location");
          final int _cursorIndexOfResultOffer = _cursor.getColumnIndexOrThrow("projectDetail_isoffer");
          final int _cursorIndexOfResultAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfResultTnC = _cursor.getColumnIndexOrThrow("tnC");
          final int _cursorIndexOfResultDisclaimer = _cursor.getColumnIndexOrThrow("disclaimer");
          final int _cursorIndexOfResultPrivacyPolicy = _cursor.getColumnIndexOrThrow("privacyPolicy");
          final int _cursorIndexOfResultTalvotixAbout = _cursor.getColumnIndexOrThrow("talvotixAbout");
          final int _cursorIndexOfResultTalvotixWebsite = _cursor.getColumnIndexOrThrow("talvotixWebsite");
          final int _cursorIndexOfResultProjectEnquiry = _cursor.getColumnIndexOrThrow("projectEnquiry");
          final int _cursorIndexOfResultMahaRERANo = _cursor.getColumnIndexOrThrow("mahaRERANo");
          final int _cursorIndexOfFloorPlanTwoD = _cursor.getColumnIndexOrThrow("twoD");
          final int _cursorIndexOfFloorPlanThreeD = _cursor.getColumnIndexOrThrow("threeD");
          final ProjectDetailResponse _result;
          // Only the first row is mapped. When no row matches the id, the LiveData value becomes
          // null rather than an exception being thrown.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProjectDetailResponse.GalleryItem> _tmpGallery;
            final String _tmp;
            // Gallery is read and converted with no null check, unlike the two embedded groups
            // below, so its value for a null column depends on galleryListFromJson.
            _tmp = _cursor.getString(_cursorIndexOfGallery);
            _tmpGallery = converters.galleryListFromJson(_tmp);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final ProjectDetailResult _tmpResult;
            // Consequence of the all-null test below: a stored ProjectDetailResult whose 25
            // columns all ended up null reads back as null, not as an object with empty fields.
            // One non-null column, for example projectName, is enough for the object to be built.
            final boolean _result_1;
            // The embedded result is absent when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfResultProjectID) && _cursor.isNull(_cursorIndexOfResultConstructionUpdate) && _cursor.isNull(_cursorIndexOfResultView) && _cursor.isNull(_cursorIndexOfResultAddress) && _cursor.isNull(_cursorIndexOfResultProjectLogo) && _cursor.isNull(_cursorIndexOfResultProjectName) && _cursor.isNull(_cursorIndexOfResultEnquiryPhoneNo) && _cursor.isNull(_cursorIndexOfResultProjectImage) && _cursor.isNull(_cursorIndexOfResultEnquiryEmailID) && _cursor.isNull(_cursorIndexOfResultLong) && _cursor.isNull(_cursorIndexOfResultWebSiteURL) && _cursor.isNull(_cursorIndexOfResultAboutProject) && _cursor.isNull(_cursorIndexOfResultAboutTitle) && _cursor.isNull(_cursorIndexOfResultAboutDescription) && _cursor.isNull(_cursorIndexOfResultLat) && _cursor.isNull(_cursorIndexOfResultLocation) && _cursor.isNull(_cursorIndexOfResultOffer) && _cursor.isNull(_cursorIndexOfResultAmenities) && _cursor.isNull(_cursorIndexOfResultTnC) && _cursor.isNull(_cursorIndexOfResultDisclaimer) && _cursor.isNull(_cursorIndexOfResultPrivacyPolicy) && _cursor.isNull(_cursorIndexOfResultTalvotixAbout) && _cursor.isNull(_cursorIndexOfResultTalvotixWebsite) && _cursor.isNull(_cursorIndexOfResultProjectEnquiry) && _cursor.isNull(_cursorIndexOfResultMahaRERANo)) {
              _result_1 = true;
            } else {
              _result_1 = false;
            }
            if (_result_1) {
              _tmpResult = null;
            } else {
              // Once the group counts as present, every one of its columns is read, null or not,
              // and all 25 values feed a single constructor call.
              final String _tmpResultProjectID;
              _tmpResultProjectID = _cursor.getString(_cursorIndexOfResultProjectID);
              final ArrayList<ProjectListingResult.ConstructionUpdateItem> _tmpResultConstructionUpdate;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfResultConstructionUpdate);
              // Construction updates and amenities are the two list fields in this group, and each
              // is decoded with the FromJson method matching its ToJson counterpart in the binder.
              _tmpResultConstructionUpdate = converters.constructionUpdateListFromJson(_tmp_1);
              final String _tmpResultView;
              _tmpResultView = _cursor.getString(_cursorIndexOfResultView);
              final String _tmpResultAddress;
              _tmpResultAddress = _cursor.getString(_cursorIndexOfResultAddress);
              final String _tmpResultProjectLogo;
              _tmpResultProjectLogo = _cursor.getString(_cursorIndexOfResultProjectLogo);
              final String _tmpResultProjectName;
              _tmpResultProjectName = _cursor.getString(_cursorIndexOfResultProjectName);
              final String _tmpResultEnquiryPhoneNo;
              _tmpResultEnquiryPhoneNo = _cursor.getString(_cursorIndexOfResultEnquiryPhoneNo);
              final String _tmpResultProjectImage;
              _tmpResultProjectImage = _cursor.getString(_cursorIndexOfResultProjectImage);
              final String _tmpResultEnquiryEmailID;
              _tmpResultEnquiryEmailID = _cursor.getString(_cursorIndexOfResultEnquiryEmailID);
              final String _tmpResultLong;
              _tmpResultLong = _cursor.getString(_cursorIndexOfResultLong);
              final String _tmpResultWebSiteURL;
              _tmpResultWebSiteURL = _cursor.getString(_cursorIndexOfResultWebSiteURL);
              final String _tmpResultAboutProject;
              _tmpResultAboutProject = _cursor.getString(_cursorIndexOfResultAboutProject);
              final String _tmpResultAboutTitle;
              _tmpResultAboutTitle = _cursor.getString(_cursorIndexOfResultAboutTitle);
              final String _tmpResultAboutDescription;
              _tmpResultAboutDescription = _cursor.getString(_cursorIndexOfResultAboutDescription);
              final String _tmpResultLat;
              _tmpResultLat = _cursor.getString(_cursorIndexOfResultLat);
              final String _tmpResultLocation;
              _tmpResultLocation = _cursor.getString(_cursorIndexOfResultLocation);
              final String _tmpResultOffer;
              _tmpResultOffer = _cursor.getString(_cursorIndexOfResultOffer);
              final ArrayList<ProjectDetailResult.AmenitiesItem> _tmpResultAmenities;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfResultAmenities);
              _tmpResultAmenities = converters.amenitiesListFromJson(_tmp_2);
              final String _tmpResultTnC;
              _tmpResultTnC = _cursor.getString(_cursorIndexOfResultTnC);
              final String _tmpResultDisclaimer;
              _tmpResultDisclaimer = _cursor.getString(_cursorIndexOfResultDisclaimer);
              final String _tmpResultPrivacyPolicy;
              _tmpResultPrivacyPolicy = _cursor.getString(_cursorIndexOfResultPrivacyPolicy);
              final String _tmpResultTalvotixAbout;
              _tmpResultTalvotixAbout = _cursor.getString(_cursorIndexOfResultTalvotixAbout);
              final String _tmpResultTalvotixWebsite;
              _tmpResultTalvotixWebsite = _cursor.getString(_cursorIndexOfResultTalvotixWebsite);
              final String _tmpResultProjectEnquiry;
              _tmpResultProjectEnquiry = _cursor.getString(_cursorIndexOfResultProjectEnquiry);
              final String _tmpResultMahaRERANo;
              _tmpResultMahaRERANo = _cursor.getString(_cursorIndexOfResultMahaRERANo);
              // The argument order follows bind positions 4 to 28. Swapping two String arguments
              // would still compile, so keep this call aligned with the INSERT column list.
              _tmpResult = new ProjectDetailResult(_tmpResultProjectID,_tmpResultConstructionUpdate,_tmpResultView,_tmpResultAddress,_tmpResultProjectLogo,_tmpResultProjectName,_tmpResultEnquiryPhoneNo,_tmpResultProjectImage,_tmpResultEnquiryEmailID,_tmpResultLong,_tmpResultWebSiteURL,_tmpResultAboutProject,_tmpResultAboutTitle,_tmpResultAboutDescription,_tmpResultLat,_tmpResultLocation,_tmpResultOffer,_tmpResultAmenities,_tmpResultTnC,_tmpResultDisclaimer,_tmpResultPrivacyPolicy,_tmpResultTalvotixAbout,_tmpResultTalvotixWebsite,_tmpResultProjectEnquiry,_tmpResultMahaRERANo);
            }
            final FloorPlan _tmpFloorPlan;
            final boolean _result_2;
            // The floor plan follows the same rule: it is null only when both twoD and threeD are
            // null. If one column holds a value, a FloorPlan is built and the other column is
            // converted as it stands.
            if (_cursor.isNull(_cursorIndexOfFloorPlanTwoD) && _cursor.isNull(_cursorIndexOfFloorPlanThreeD)) {
              _result_2 = true;
            } else {
              _result_2 = false;
            }
            if (_result_2) {
              _tmpFloorPlan = null;
            } else {
              final ArrayList<FloorPlan.DItem> _tmpFloorPlanTwoD;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfFloorPlanTwoD);
              // twoD and threeD share floorPlanItemListFromJson, mirroring the shared
              // floorPlanItemListToJson used in the binder.
              _tmpFloorPlanTwoD = converters.floorPlanItemListFromJson(_tmp_3);
              final ArrayList<FloorPlan.DItem> _tmpFloorPlanThreeD;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfFloorPlanThreeD);
              _tmpFloorPlanThreeD = converters.floorPlanItemListFromJson(_tmp_4);
              _tmpFloorPlan = new FloorPlan(_tmpFloorPlanTwoD,_tmpFloorPlanThreeD);
            }
            // The constructor takes id, result, gallery, floor plan, status, which differs from
            // the column order, so match arguments by name rather than by position in the table.
            _result = new ProjectDetailResponse(_tmpId,_tmpResult,_tmpGallery,_tmpFloorPlan,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing here on every path keeps one recomputation from leaving its cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The garbage collector calls this, if at all, only after the LiveData has become
        // unreachable. Until then every compute() run reuses _statement, and only afterwards is
        // release() called on it.
        _statement.release();
      }
    }.getLiveData();
  }
}
