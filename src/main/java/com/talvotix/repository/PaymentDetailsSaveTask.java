/*
 * Holds one PaymentDetailsResponse and the database to store it in, and writes it through the
 * payment DAO when call() runs, so the write can be handed to an executor; both fields are final
 * and set only by the constructor.
 */
package com.talvotix.repository;

import kotlin.Unit;

import com.talvotix.db.AppDatabase;
import com.talvotix.db.dao.PaymentDao;
import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.concurrent.Callable;

/**
 * call() runs insert(); the result is null when database or getPaymentDao() is null, otherwise Unit.INSTANCE
 * once the insert returns.
 */
final class PaymentDetailsSaveTask implements Callable {
    final AppDatabase database;
    final PaymentDetailsResponse response;

    PaymentDetailsSaveTask(AppDatabase appDatabase, PaymentDetailsResponse paymentDetailsResponse) {
        this.database = appDatabase;
        this.response = paymentDetailsResponse;
    }

    public final Unit insert() {
        PaymentDao paymentDao;
        Unit result = null;
        AppDatabase appDatabase = this.database;
        // Both null cases skip the insert and leave result null, which the caller can use to tell
        // a skipped write from a done one; a failure inside paymentDao.insert propagates instead.
        if (!(appDatabase == null || (paymentDao = appDatabase.getPaymentDao()) == null)) {
            paymentDao.insert(this.response);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object call() {
        return insert();
    }
}
