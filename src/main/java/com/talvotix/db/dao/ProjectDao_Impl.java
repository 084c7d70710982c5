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

  private final androidx.i.e __db;

  private final androidx.i.b_2<ProjectListingResponse> __insertionAdapterOfProjectListingResponse;

  private final androidx.i.i __preparedStmtOfDeleteById;

  private final androidx.i.i __preparedStmtOfDeleteAll;

  public ProjectDao_Impl(androidx.i.e __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectListingResponse = new androidx.i.b_2<ProjectListingResponse>(__db) {
      @Override
      public String a() {
        // There are two positions: id at 1 and allProjects at 2. Under OR REPLACE, a row that
        // conflicts on a key is replaced instead of rejected.
        return "INSERT OR REPLACE INTO `ProjectListingResponse`(`id`,`allProjects`) VALUES (?,?)";
      }

      @Override
      public void a(androidx.j.a.f stmt, ProjectListingResponse value) {
        // id always takes the two-argument call, and only position 2 depends on the nested result.
        stmt.a(1, value.getId());
        final ProjectListingResult _tmpProjectListingResult;
        _tmpProjectListingResult = value.getProjectListingResult();
        if (_tmpProjectListingResult != null) {
          final String _tmp;
          _tmp = converters.allItemListToJson(_tmpProjectListingResult.getAllProjects());
          if (_tmp == null) {
            stmt.a(2);
          } else {
            stmt.a(2, _tmp);
          }
        } else {
          // A null ProjectListingResult and a result whose list converts to null both reach
          // position 2 through the one-argument call. Both therefore read back the same way, with
          // a null ProjectListingResult.
          stmt.a(2);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new androidx.i.i(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM ProjectListingResponse where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.i.i(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM ProjectListingResponse";
        return _query;
      }
    };
  }

  @Override
  public void insert(ProjectListingResponse projectListingResponse) {
    // Same order as in ReferralDao_Impl.insert: h() in finally follows every g(), and j() runs
    // only after the adapter call returns normally.
    __db.g();
    try {
      __insertionAdapterOfProjectListingResponse.a(projectListingResponse);
      __db.j();
    } finally {
      __db.h();
    }
  }

  @Override
  public LiveData<ProjectListingResponse> observeProjectListing() {
    // There is no WHERE clause, and c() maps only the first row the cursor returns. Without ORDER
    // BY, SQL fixes no row order, so when several ids are stored the query does not determine
    // which one appears.
    final String _sql = "SELECT * FROM ProjectListingResponse";
    // _sql has no ? placeholders, hence the 0.
    final androidx.i.h _statement = androidx.i.h.a(_sql, 0);
    return new androidx.lifecycle.c_2<ProjectListingResponse>(__db.i()) {
      private androidx.i.c_2.b_2 _observer;

      @Override
      protected ProjectListingResponse c() {
        // Register once so that changes to the table recompute the value
        if (_observer == null) {
          _observer = new androidx.i.c_2.b_2("ProjectListingResponse") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          __db.k().b(_observer);
        }
        final Cursor _cursor = __db.a(_statement);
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
        // by every c() run until then.
        _statement.a();
      }
    }.a();
  }
}
