/*
 * Persists a HomeResponse, including its nested HomeDataResponse, as one flat row of the
 * HomeResponse table and reads it back. insert passes the response to insertionAdapter, whose
 * binder fills fifteen ? positions: four for the response itself and eleven for its result's
 * fields, with the Project and TotalProject lists turned into Strings by converters. findAll
 * builds an unfiltered SELECT once and returns a LiveData got from an anonymous ComputableLiveData whose compute() runs
 * fetch(). fetch registers one observer on the HomeResponse table the first time it runs, reads
 * only the first row, and rebuilds the nested result unless all eleven of its columns are null.
 */
package com.talvotix.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ComputableLiveData;

import com.talvotix.db.EntityListJsonConverter;
import com.talvotix.db.entity.HomeDataResponse;
import com.talvotix.db.entity.HomeResponse;

import java.util.ArrayList;
import java.util.Set;

public final class HomeDao_Impl implements HomeDao {
    /**
     * Handed in by the caller and final; every write, query and observer registration goes through
     * it.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<HomeResponse> insertionAdapter;

    /**
     * Used by both the insert binder and fetch, so Project and TotalProject are written and read
     * through the same instance.
     */
    private final EntityListJsonConverter converters = new EntityListJsonConverter();

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public HomeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HomeResponse>(database) {
            @Override
            public String createQuery() {
                // Positions 1 to 4 are the response's own id, status, statusCode and message;
                // positions 5 to 15 are the result's fields flattened into the same row, ending
                // with the two list columns Project at 14 and TotalProject at 15. A row that
                // clashes with an existing key replaces it.
                return "INSERT OR REPLACE INTO `HomeResponse`(`id`,`status`,`statusCode`,`message`,`Name`,`MobileNo`,`AltMobileNo`,`DOB`,`MaritalStatus`,`Street`,`ContactNo`,`ReferalTnC`,`ReferalDisclaimer`,`Project`,`TotalProject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statment, HomeResponse value) {
                statment.bindLong(1, value.getId());
                // status, statusCode and message each take the one-argument call when null and
                // bindString(n, value) otherwise.
                if (value.getStatus() == null) {
                    statment.bindNull(2);
                } else {
                    statment.bindString(2, value.getStatus());
                }
                if (value.getStatusCode() == null) {
                    statment.bindNull(3);
                } else {
                    statment.bindString(3, value.getStatusCode());
                }
                if (value.getMessage() == null) {
                    statment.bindNull(4);
                } else {
                    statment.bindString(4, value.getMessage());
                }
                // The result decides which branch binds positions 5 to 15; both branches must
                // cover all eleven, or some positions would go unbound.
                final HomeDataResponse result = value.getResult();
                if (result != null) {
                    // Each of the nine string fields takes the one-argument form when null, in the
                    // same order as the INSERT column list, Name at 5 through ReferalDisclaimer at
                    // 13.
                    if (result.getName() == null) {
                        statment.bindNull(5);
                    } else {
                        statment.bindString(5, result.getName());
                    }
                    if (result.getMobileNo() == null) {
                        statment.bindNull(6);
                    } else {
                        statment.bindString(6, result.getMobileNo());
                    }
                    if (result.getAltMobileNo() == null) {
                        statment.bindNull(7);
                    } else {
                        statment.bindString(7, result.getAltMobileNo());
                    }
                    if (result.getDOB() == null) {
                        statment.bindNull(8);
                    } else {
                        statment.bindString(8, result.getDOB());
                    }
                    if (result.getMaritalStatus() == null) {
                        statment.bindNull(9);
                    } else {
                        statment.bindString(9, result.getMaritalStatus());
                    }
                    if (result.getStreet() == null) {
                        statment.bindNull(10);
                    } else {
                        statment.bindString(10, result.getStreet());
                    }
                    if (result.getContactNo() == null) {
                        statment.bindNull(11);
                    } else {
                        statment.bindString(11, result.getContactNo());
                    }
                    if (result.getReferalTnC() == null) {
                        statment.bindNull(12);
                    } else {
                        statment.bindString(12, result.getReferalTnC());
                    }
                    if (result.getReferalDisclaimer() == null) {
                        statment.bindNull(13);
                    } else {
                        statment.bindString(13, result.getReferalDisclaimer());
                    }
                    // The Project list is converted first, so a null String from the converter
                    // also takes the one-argument call at 14.
                    final String projectJson = converters.homeProjectListToJson(result.getProject());
                    if (projectJson == null) {
                        statment.bindNull(14);
                    } else {
                        statment.bindString(14, projectJson);
                    }
                    // Same for TotalProject at 15, through its own converter method.
                    final String totalProjectJson = converters.homeTotalProjectListToJson(result.getTotalProject());
                    if (totalProjectJson == null) {
                        statment.bindNull(15);
                    } else {
                        statment.bindString(15, totalProjectJson);
                    }
                } else {
                    // With no result, all eleven result positions take the one-argument call;
                    // adding a result column to the INSERT needs a matching call here as well as
                    // in the branch above.
                    statment.bindNull(5);
                    statment.bindNull(6);
                    statment.bindNull(7);
                    statment.bindNull(8);
                    statment.bindNull(9);
                    statment.bindNull(10);
                    statment.bindNull(11);
                    statment.bindNull(12);
                    statment.bindNull(13);
                    statment.bindNull(14);
                    statment.bindNull(15);
                }
            }
        };

        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM HomeResponse where id = ?";
                return query;
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM HomeResponse";
                return query;
            }
        };
    }

    /**
     * The adapter write sits between database.beginTransaction() and database.setTransactionSuccessful(), and database.endTransaction() is in finally
     * so it runs whether the write returns or throws.
     */
    public void insert(HomeResponse response) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(response);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<HomeResponse> findAll() {
        // The query has no ? placeholder, matching the 0 passed with it; the statement is built
        // once and every fetch reruns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HomeResponse", 0);
        // compute() only delegates to fetch(); the LiveData returned is whatever getLiveData() on
        // this anonymous object gives.
        return new ComputableLiveData(database.getQueryExecutor()) {
            private androidx.room.InvalidationTracker.Observer observer;

            @Override
            protected Object compute() {
                return fetch();
            }

            protected HomeResponse fetch() {
                // Created and passed to database.getInvalidationTracker().addWeakObserver only on
                // the first fetch, so later fetches never register a second observer. Its callback
                // ignores the set of table names and just calls invalidate().
                if (observer == null) {
                    observer = new androidx.room.InvalidationTracker.Observer("HomeResponse") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // The try/finally closes the cursor even when a column lookup, a converter or a
                // constructor throws partway through.
                final Cursor _cursor = database.query(_statement);
                try {
                    // All fifteen indexes are looked up before moveToFirst, so a missing column
                    // throws IllegalArgumentException even when the table is empty.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
                    final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("MobileNo");
                    final int _cursorIndexOfAltMobileNo = _cursor.getColumnIndexOrThrow("AltMobileNo");
                    final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("DOB");
                    final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("MaritalStatus");
                    final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("Street");
                    final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("ContactNo");
                    final int _cursorIndexOfReferalTnC = _cursor.getColumnIndexOrThrow("ReferalTnC");
                    final int _cursorIndexOfReferalDisclaimer = _cursor.getColumnIndexOrThrow("ReferalDisclaimer");
                    final int _cursorIndexOfProject = _cursor.getColumnIndexOrThrow("Project");
                    final int _cursorIndexOfTotalProject = _cursor.getColumnIndexOrThrow("TotalProject");
                    final HomeResponse _result;
                    // Only the first row is used. The query has no ORDER BY, so which row that is
                    // when several exist is not fixed by the query; an empty table makes fetch
                    // return null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // Read as int, matching the id that the insert binds with no null branch.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpStatus;
                        // status, statusCode and message belong to the outer HomeResponse and are
                        // read whatever the result columns hold.
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpStatusCode;
                        _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final HomeDataResponse _tmpResult;
                        // The embedded result is left null only when all of its columns are null
                        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMobileNo) && _cursor.isNull(_cursorIndexOfAltMobileNo) && _cursor
                                .isNull(_cursorIndexOfDOB) && _cursor.isNull(_cursorIndexOfMaritalStatus) && _cursor.isNull(_cursorIndexOfStreet) && _cursor
                                .isNull(_cursorIndexOfContactNo) && _cursor.isNull(_cursorIndexOfReferalTnC) &&
                                _cursor.isNull(_cursorIndexOfReferalDisclaimer) && _cursor.isNull(_cursorIndexOfProject) && _cursor
                                .isNull(_cursorIndexOfTotalProject))) {
                            // Once any one of the eleven columns is non-null, all of them are
                            // read, so a result with just a Name stored still comes back as a full
                            // HomeDataResponse.
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpMobileNo;
                            _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
                            final String _tmpAltMobileNo;
                            _tmpAltMobileNo = _cursor.getString(_cursorIndexOfAltMobileNo);
                            final String _tmpDOB;
                            _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
                            final String _tmpMaritalStatus;
                            _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
                            final String _tmpStreet;
                            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                            final String _tmpContactNo;
                            _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
                            final String _tmpReferalTnC;
                            _tmpReferalTnC = _cursor.getString(_cursorIndexOfReferalTnC);
                            final String _tmpReferalDisclaimer;
                            _tmpReferalDisclaimer = _cursor.getString(_cursorIndexOfReferalDisclaimer);
                            final ArrayList<HomeDataResponse.HomeProject> _tmpProject;
                            // The stored Strings are rebuilt into lists by the FromJson methods
                            // that pair with homeProjectListToJson and homeTotalProjectListToJson
                            // in the insert.
                            final String _tmp = _cursor.getString(_cursorIndexOfProject);
                            _tmpProject = converters.homeProjectListFromJson(_tmp);
                            final ArrayList<HomeDataResponse.HomeTotalProject> _tmpTotalProject;
                            final String _tmp_1 = _cursor.getString(_cursorIndexOfTotalProject);
                            _tmpTotalProject = converters.homeTotalProjectListFromJson(_tmp_1);
                            // Arguments follow column order, Name through TotalProject, and must
                            // match the HomeDataResponse constructor's order.
                            _tmpResult = new HomeDataResponse(_tmpName, _tmpMobileNo, _tmpAltMobileNo, _tmpDOB, _tmpMaritalStatus, _tmpStreet, _tmpContactNo, _tmpReferalTnC, _tmpReferalDisclaimer, _tmpProject, _tmpTotalProject);
                        } else {
                            // For example, a response inserted with a null result has positions 5
                            // to 15 take the one-argument call; if those columns read back null it
                            // returns with a null result. A result whose nine strings are null and
                            // whose lists convert to null also comes back null, not as an empty
                            // HomeDataResponse.
                            _tmpResult = null;
                        }
                        // The constructor takes id, result, status, statusCode, message, an order
                        // unlike the INSERT's column order, so keep these two lists in step by
                        // name, not by position.
                        _result = new HomeResponse(_tmpId, _tmpResult, _tmpStatus, _tmpStatusCode, _tmpMessage);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs only when the garbage collector finalizes this object, so the statement
                // stays usable for every fetch until then.
                _statement.release();
            }
        }.getLiveData();
    }
}
