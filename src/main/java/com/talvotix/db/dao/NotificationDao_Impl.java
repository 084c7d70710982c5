/*
 * Keeps NotificationResponse records in the NotificationResponse table and reads one back. insert
 * passes the record to insertionAdapter, whose binder fills four ? positions, turning the result
 * list into a String with converters. findAll prepares an unfiltered SELECT once and returns a
 * LiveData got from an anonymous ComputableLiveData whose compute() runs fetch(). fetch registers one observer on the
 * table the first time it runs, then reads the first row and rebuilds the list with
 * notificationListFromJson.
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
import com.talvotix.db.entity.NotificationResponse;

import java.util.ArrayList;
import java.util.Set;

public final class NotificationDao_Impl implements NotificationDao {
    /**
     * Handed in by the caller and final; used for the write, the query and the observer
     * registration.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<NotificationResponse> insertionAdapter;

    /**
     * Shared by the insert binder and fetch, so the result list is written and read through the
     * same instance.
     */
    private final EntityListJsonConverter converters = new EntityListJsonConverter();

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public NotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationResponse>(database) {
            public String createQuery() {
                // Positions are id 1, result 2, status 3, message 4, matching the column list; a
                // row that clashes with an existing key replaces it.
                return "INSERT OR REPLACE INTO `NotificationResponse`(`id`,`result`,`status`,`message`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, NotificationResponse value) {
                // id always takes the two-argument call, with no null branch, and is read back
                // with getInt in findAll.
                stmt.bindLong(1, value.getId());
                // The list is converted before binding, so a null String from the converter takes
                // the one-argument call at position 2, as a null status or message does at 3 or 4.
                String _tmp = converters.notificationListToJson(value.getResult());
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
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                String query = "DELETE FROM NotificationResponse where id = ?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                String query = "DELETE FROM NotificationResponse";
                return query;
            }
        };
    }

    /**
     * The adapter write sits between database.beginTransaction() and database.setTransactionSuccessful(), and database.endTransaction() is in finally
     * so it runs whether the write returns or throws.
     */
    public void insert(NotificationResponse notification) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(notification);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<NotificationResponse> findAll() {
        // No ? placeholder, matching the 0 passed with the query; built once here, then rerun by
        // every fetch.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationResponse", 0);
        // compute() only delegates to fetch(); the LiveData returned is whatever getLiveData() on
        // this anonymous object gives.
        return new ComputableLiveData(database.getQueryExecutor()) {
            private androidx.room.InvalidationTracker.Observer observer;

            @Override
            protected Object compute() {
                return fetch();
            }

            protected NotificationResponse fetch() {
                // Created and passed to database.getInvalidationTracker().addWeakObserver only on
                // the first fetch, so one observer per returned LiveData; its callback ignores the
                // table set and just calls invalidate().
                if (observer == null) {
                    observer = new androidx.room.InvalidationTracker.Observer("NotificationResponse") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // The try/finally closes the cursor even when a column lookup or the converter
                // throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException
                    // here, before any row is read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final NotificationResponse _result;
                    // Only the first row is used and the query has no ORDER BY, so with several
                    // rows which one comes first is not fixed by the query; an empty table yields
                    // null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final ArrayList<NotificationResponse.NotificationDataResponse> _tmpResult;
                        // The stored String is rebuilt into the list by the FromJson method that
                        // pairs with notificationListToJson in the insert.
                        final String _tmp = _cursor.getString(_cursorIndexOfResult);
                        _tmpResult = converters.notificationListFromJson(_tmp);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        // Constructor arguments follow the column order id, result, status,
                        // message.
                        _result = new NotificationResponse(_tmpId, _tmpResult, _tmpStatus, _tmpMessage);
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
