/*
 * Defers writing one HomeResponse through the home DAO into a Callable; the database and the
 * response are captured when the task is built, and nothing is stored until call() runs.
 */
package com.talvotix.repository;

import kotlin.Unit;

import com.talvotix.db.AppDatabase;
import com.talvotix.db.dao.HomeDao;
import com.talvotix.db.entity.HomeResponse;

import java.util.concurrent.Callable;

/**
 * call() runs insert(); the result is null when database or getHomeDao() is null, else Unit.INSTANCE after
 * the insert.
 */
final class HomeSaveTask implements Callable {
    final AppDatabase database;
    final HomeResponse response;

    HomeSaveTask(AppDatabase appDatabase, HomeResponse homeResponse) {
        this.database = appDatabase;
        this.response = homeResponse;
    }

    public final Unit insert() {
        HomeDao homeDao;
        Unit result = null;
        AppDatabase appDatabase = this.database;
        // With a null database or DAO nothing is written and no error is raised, so the caller
        // sees only the null result; exceptions from homeDao.insert reach the caller of call().
        if (!(appDatabase == null || (homeDao = appDatabase.getHomeDao()) == null)) {
            homeDao.insert(this.response);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object call() {
        return insert();
    }
}
