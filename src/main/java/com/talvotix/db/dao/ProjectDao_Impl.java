/*
 * Persists a ProjectListingResponse as one row of the ProjectListingResponse table, holding an id
 * and the allProjects list converted to one string, and exposes the stored listing as LiveData.
 * insert() binds both columns through the insertion adapter. observeProjectListing() reads the
 * first row back and rebuilds the nested ProjectListingResult only when allProjects is not null.
 * Both directions share one converters instance.
 */
package com.talvotix.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talvotix.db.EntityListJsonConverter;
import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.db.entity.ProjectListingResult;

import java.util.ArrayList;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ProjectDao_Impl implements ProjectDao {
  private final EntityListJsonConverter converters = new EntityListJsonConverter();

  private final androidx.room.RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<ProjectListingResponse> __insertionAdapterOfProjectListingResponse;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProjectDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectListingResponse = new androidx.room.EntityInsertionAdapter<ProjectListingResponse>(__db) {
      @Override
      public String createQuery() {
        // There are two positions: id at 1 and allProjects at 2. Under OR REPLACE, a row that
        // conflicts on a key is replaced instead of rejected.
        return "INSERT OR REPLACE INTO `ProjectListingResponse`(`id`,`allProjects`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ProjectListingResponse value) {
        // id always takes the two-argument call, and only position 2 depends on the nested result.
        stmt.bindLong(1, value.getId());
        final ProjectListingResult _tmpProjectListingResult;
        _tmpProjectListingResult = value.getProjectListingResult();
        if (_tmpProjectListingResult != null) {
          final String _tmp;
          _tmp = converters.allItemListToJson(_tmpProjectListingResult.getAllProjects());
          if (_tmp == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmp);
          }
        } else {
          // A null ProjectListingResult and a result whose list converts to null both reach
          // position 2 through the one-argument call. Both therefore read back the same way, with
          // a null ProjectListingResult.
          stmt.bindNull(2);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProjectListingResponse where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProjectListingResponse";
        return _query;
      }
    };
  }

  @Override
  public void insert(ProjectListingResponse projectListingResponse) {
    // Same order as in ReferralDao_Impl.insert: endTransaction() in finally follows every
    // beginTransaction(), and setTransactionSuccessful() runs only after the adapter call returns
    // normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectListingResponse.insert(projectListingResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ProjectListingResponse> observeProjectListing() {
    // There is no WHERE clause, and compute() maps only the first row the cursor returns. Without
    // ORDER BY, SQL fixes no row order, so when several ids are stored the query does not determine
    // which one appears.
    final String _sql = "SELECT * FROM ProjectListingResponse";
    // _sql has no ? placeholders, hence the 0.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new androidx.lifecycle.ComputableLiveData<ProjectListingResponse>(__db.getQueryExecutor()) {
      private androidx.room.InvalidationTracker.Observer _observer;

      @Override
      protected ProjectListingResponse compute() {
        // Register once so that changes to the table recompute the value
        if (_observer == null) {
          _observer = new androidx.room.InvalidationTracker.Observer("ProjectListingResponse") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProjectListingResultAllProjects = _cursor.getColumnIndexOrThrow("allProjects");
          final ProjectListingResponse _result;
          if(_cursor.moveToFirst()) {
            final ProjectListingResult _tmpProjectListingResult;
            final boolean _result_1;
            // ProjectListingResult has a single column here, so its presence depends only on
            // allProjects being non-null.
            if (_cursor.isNull(_cursorIndexOfProjectListingResultAllProjects)) {
              _result_1 = true;
            } else {
              _result_1 = false;
            }
            if (_result_1) {
              _tmpProjectListingResult = null;
            } else {
              final ArrayList<ProjectListingResult.AllItem> _tmpProjectListingResultAllProjects;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfProjectListingResultAllProjects);
              _tmpProjectListingResultAllProjects = converters.allItemListFromJson(_tmp);
              _tmpProjectListingResult = new ProjectListingResult(_tmpProjectListingResultAllProjects);
            }
            // Unlike the constructor-based mapping in ReferralDao_Impl, this response is created
            // empty and filled through setters, with id read as an int.
            _result = new ProjectListingResponse();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            _result.setProjectListingResult(_tmpProjectListingResult);
          } else {
            // An empty table yields a null value rather than an empty ProjectListingResponse.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Reached only through garbage collection of the returned LiveData; _statement is reused
        // by every compute() run until then.
        _statement.release();
      }
    }.getLiveData();
  }
}
