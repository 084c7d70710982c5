/*
 * Keeps PaymentDetailsResponse records in the PaymentDetailsResponse table and reads them back by
 * id. insert hands the record to insertionAdapter, whose binder fills five ? positions: id, status
 * and message directly, and the result and Total lists as Strings made by converters. findById
 * binds the id into a SELECT once and returns a LiveData got from an anonymous ComputableLiveData whose compute() runs
 * fetch(). fetch registers one observer on the table on its first run, reads the first matching
 * row, and rebuilds both lists with the converters' FromJson methods, so each FromJson method
 * must accept what its ToJson method wrote.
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
import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.ArrayList;
import java.util.Set;

public final class PaymentDao_Impl implements PaymentDao {
    /**
     * Handed in by the caller and final; every write, query and observer registration below goes
     * through it.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PaymentDetailsResponse> insertionAdapter;

    /**
     * One instance serves the insert binder and every fetch, so both list columns are converted in
     * and out by the same object.
     */
    private final EntityListJsonConverter converters = new EntityListJsonConverter();

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public PaymentDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PaymentDetailsResponse>(database) {
            public String createQuery() {
                // Positions 1 to 5 follow the column list, so position 2 is result and position 3
                // is Total; the binder below must use the same numbering. A row that clashes with
                // an existing key replaces it.
                return "INSERT OR REPLACE INTO `PaymentDetailsResponse`(`id`,`result`,`Total`,`status`,`message`) VALUES (?,?,?,?,?)";
            }

            // Each field takes the one-argument bindNull(n) call when null and bindString(n, value)
            // otherwise; id is null-checked here, unlike the int ids of the home and notification
            // tables.
            public void bind(SupportSQLiteStatement stmt, PaymentDetailsResponse value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // The lists are converted before binding, so a null String from either converter
                // takes the one-argument call at 2 or 3.
                String _tmp = converters.paymentDetailsListToJson(value.getResult());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1 = converters.paymentTotalListToJson(value.getTotal());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                String query = "DELETE FROM PaymentDetailsResponse where id = ?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                String query = "DELETE FROM PaymentDetailsResponse";
                return query;
            }
        };
    }

    /**
     * The adapter write sits between database.beginTransaction() and database.setTransactionSuccessful(), and database.endTransaction() is in finally
     * so it runs whether the write returns or throws.
     */
    public void insert(PaymentDetailsResponse payment) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(payment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<PaymentDetailsResponse> findById(final String id) {
        // The 1 given with the query equals its single ? placeholder. The id is bound here once,
        // so the returned LiveData keeps looking up this same id on every fetch.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PaymentDetailsResponse where id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // compute() only delegates to fetch(); the LiveData handed back is whatever getLiveData()
        // on this anonymous object returns.
        return new ComputableLiveData(database.getQueryExecutor()) {
            private androidx.room.InvalidationTracker.Observer observer;

            @Override
            protected Object compute() {
                return fetch();
            }

            protected PaymentDetailsResponse fetch() {
                // The observer is created and passed to
                // database.getInvalidationTracker().addWeakObserver only on the first fetch; the
                // null check keeps later fetches from registering another. Its callback ignores the
                // table set and just calls invalidate().
                if (observer == null) {
                    observer = new androidx.room.InvalidationTracker.Observer("PaymentDetailsResponse") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // The same bound statement runs on every fetch, and the try/finally closes the
                // cursor even when a lookup or converter throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // so a schema mismatch fails here before any row is read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
                    final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("Total");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final PaymentDetailsResponse _result;
                    // Only the first row is read and further matches are ignored; no matching row
                    // makes fetch return null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // id is read as a String, matching the null-checked String binding in the
                        // insert.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse> _tmpResult;
                        // result and Total come back as the Strings the insert stored and are
                        // rebuilt into lists by the paired FromJson methods.
                        final String _tmp = _cursor.getString(_cursorIndexOfResult);
                        _tmpResult = converters.paymentDetailsListFromJson(_tmp);
                        final ArrayList<PaymentDetailsResponse.PaymentDetailsTotalResponse> _tmpTotal;
                        final String _tmp_1 = _cursor.getString(_cursorIndexOfTotal);
                        _tmpTotal = converters.paymentTotalListFromJson(_tmp_1);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        // Constructor arguments follow the column order id, result, Total, status,
                        // message.
                        _result = new PaymentDetailsResponse(_tmpId, _tmpResult, _tmpTotal, _tmpStatus, _tmpMessage);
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
