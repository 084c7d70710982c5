/*
 * Keeps DemandsResponse records in the DemandsResponse table and reads them back one id at a time.
 * insert hands the record to insertionAdapter, whose binder fills the five ? positions of an
 * INSERT OR REPLACE: id, status and message go in directly, and the result and Total lists are
 * first turned into Strings by converters. findById binds the id into a SELECT once and returns a
 * LiveData got from an anonymous ComputableLiveData whose compute() runs fetch(). fetch registers one observer on the
 * DemandsResponse table on its first run, then reads the first matching row and rebuilds both
 * lists with the converters' FromJson methods.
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
import com.talvotix.db.entity.DemandsResponse;

import java.util.ArrayList;
import java.util.Set;

public final class ReceiptDao_Impl implements ReceiptDao {
    /**
     * Handed in by the caller and final, so every write, query and observer registration below
     * goes through this one object.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DemandsResponse> insertionAdapter;

    /**
     * One instance serves both the insert binder and every fetch, so a list is written by a
     * ToJson method and read back by the matching FromJson method of the same converter.
     */
    private final EntityListJsonConverter converters = new EntityListJsonConverter();

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public ReceiptDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DemandsResponse>(database) {
            // Positions 1 to 5 follow the column list, so position 3 is Total and position 5 is
            // message; the binder below must use the same numbering. A row that clashes with an
            // existing key replaces it instead of being added beside it.
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DemandsResponse`(`id`,`result`,`Total`,`status`,`message`) VALUES (?,?,?,?,?)";
            }

            // Each field takes the one-argument bindNull(n) call when it is null and bindString(n,
            // value) otherwise. The two lists are converted first, so a null String from the
            // converter also takes the one-argument form.
            public void bind(SupportSQLiteStatement stmt, DemandsResponse value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                String _tmp = converters.demandsListToJson(value.getResult());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1 = converters.demandsTotalListToJson(value.getTotal());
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
                String query = "DELETE FROM DemandsResponse where id = ?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                String query = "DELETE FROM DemandsResponse";
                return query;
            }
        };
    }

    /**
     * The adapter write sits between database.beginTransaction() and database.setTransactionSuccessful(), and database.endTransaction() is in finally
     * so it runs whether the write returns or throws.
     */
    public void insert(DemandsResponse response) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(response);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<DemandsResponse> findById(final String id) {
        // The 1 given with the query equals its single ? placeholder. The id is bound here once,
        // before the LiveData exists, so every later fetch looks up the id this call received.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DemandsResponse where id = ?", 1);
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

            protected DemandsResponse fetch() {
                // The observer is created and passed to
                // database.getInvalidationTracker().addWeakObserver only on the first fetch; the
                // null check keeps later fetches from registering another one. Its callback ignores
                // the set of table names it gets and just calls invalidate().
                if (observer == null) {
                    observer = new androidx.room.InvalidationTracker.Observer("DemandsResponse") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // The same bound statement runs on every fetch. The try/finally closes the cursor
                // even if a column lookup or a converter throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // so all five lookups fail here, before any row is read, if the table lacks
                    // one.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
                    final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("Total");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final DemandsResponse _result;
                    // Only the first row is read and any further matches are ignored; an empty
                    // result makes fetch return null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final ArrayList<DemandsResponse.DemandsDataResponse> _tmpResult;
                        // result and Total come back as the Strings the insert stored and are
                        // turned back into lists, so each FromJson method must accept what its
                        // ToJson method produced.
                        final String _tmp_1 = _cursor.getString(_cursorIndexOfResult);
                        _tmpResult = converters.demandsListFromJson(_tmp_1);
                        final ArrayList<DemandsResponse.DemandsTotalResponse> _tmpTotal;
                        final String _tmp_2 = _cursor.getString(_cursorIndexOfTotal);
                        _tmpTotal = converters.demandsTotalListFromJson(_tmp_2);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _result = new DemandsResponse(_tmpId, _tmpResult, _tmpTotal, _tmpStatus, _tmpMessage);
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
