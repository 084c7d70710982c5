/*
 * Stores one ProjectDetailResponse through the referral DAO when run as a Callable, so the write
 * can happen off the calling thread; the database and the response are captured at construction,
 * and running the task twice inserts the same response twice.
 */
package com.talvotix.repository;

import kotlin.Unit;

import com.talvotix.db.AppDatabase;
import com.talvotix.db.dao.ReferralDao;
import com.talvotix.db.entity.ProjectDetailResponse;

import java.util.concurrent.Callable;

/**
 * call() runs insert(); the result is null when database or getReferralDao() is null, otherwise Unit.INSTANCE
 * once the insert returns.
 */
final class ProjectDetailSaveTask implements Callable {
    final AppDatabase database;
    final ProjectDetailResponse response;

    ProjectDetailSaveTask(AppDatabase appDatabase, ProjectDetailResponse projectDetailResponse) {
        this.database = appDatabase;
        this.response = projectDetailResponse;
    }

    public final Unit insert() {
        ReferralDao referralDao;
        Unit result = null;
        AppDatabase appDatabase = this.database;
        // A null database or a null getReferralDao() result both skip the write without an error;
        // exceptions from referralDao.insert propagate out of call().
        if (!(appDatabase == null || (referralDao = appDatabase.getReferralDao()) == null)) {
            referralDao.insert(this.response);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object call() {
        return insert();
    }
}
