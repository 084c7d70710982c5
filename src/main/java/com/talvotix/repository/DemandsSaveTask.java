/*
 * Wraps the insert of one DemandsResponse in a Callable so it can be submitted to an executor; the
 * database and the response are fixed at construction, and nothing is written until call() runs.
 */
package com.talvotix.repository;

import kotlin.Unit;

import com.talvotix.db.AppDatabase;
import com.talvotix.db.dao.ReceiptDao;
import com.talvotix.db.entity.DemandsResponse;

import java.util.concurrent.Callable;

/**
 * call() runs insert(); the result is null when database or getReceiptDao() is null, else Unit.INSTANCE
 * after the insert.
 */
final class DemandsSaveTask implements Callable {
    final AppDatabase database;
    final DemandsResponse response;

    DemandsSaveTask(AppDatabase appDatabase, DemandsResponse demandsResponse) {
        this.database = appDatabase;
        this.response = demandsResponse;
    }

    public final Unit insert() {
        ReceiptDao receiptDao;
        Unit result = null;
        AppDatabase appDatabase = this.database;
        // A null database or DAO skips the insert without raising an error; an exception thrown by
        // receiptDao.insert propagates out of call().
        if (!(appDatabase == null || (receiptDao = appDatabase.getReceiptDao()) == null)) {
            receiptDao.insert(this.response);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object call() {
        return insert();
    }
}
