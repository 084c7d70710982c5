/*
 * Packages the insert of one NotificationResponse as a Callable so it can run on an executor
 * rather than on the calling thread; the database and the response are set once in the constructor
 * and read only when call() runs.
 */
package com.talvotix.repository;

import kotlin.Unit;

import com.talvotix.db.AppDatabase;
import com.talvotix.db.dao.NotificationDao;
import com.talvotix.db.entity.NotificationResponse;

import java.util.concurrent.Callable;

/**
 * call() runs insert(); the result is null when database or getNotificationDao() is null, otherwise Unit.INSTANCE
 * once the insert returns.
 */
final class NotificationSaveTask implements Callable {
    final AppDatabase database;
    final NotificationResponse response;

    NotificationSaveTask(AppDatabase appDatabase, NotificationResponse notificationResponse) {
        this.database = appDatabase;
        this.response = notificationResponse;
    }

    public final Unit insert() {
        NotificationDao notificationDao;
        Unit result = null;
        AppDatabase appDatabase = this.database;
        // The DAO is looked up on every run, not cached, so each call() asks the database for it
        // again; if the database or the DAO is null the response is dropped without an error.
        if (!(appDatabase == null || (notificationDao = appDatabase.getNotificationDao()) == null)) {
            notificationDao.insert(this.response);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object call() {
        return insert();
    }
}
