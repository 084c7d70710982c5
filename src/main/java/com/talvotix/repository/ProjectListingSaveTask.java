/*
 * Puts the insert of one ProjectListingResponse through the project DAO into a Callable for
 * execution on another thread; the database and the response are final fields set in the
 * constructor, and each run of call() repeats the insert.
 */
package com.talvotix.repository;

import kotlin.Unit;

import com.talvotix.db.AppDatabase;
import com.talvotix.db.dao.ProjectDao;
import com.talvotix.db.entity.ProjectListingResponse;

import java.util.concurrent.Callable;

/**
 * call() runs insert(); the result is null when database or getProjectDao() is null, otherwise
 * Unit.INSTANCE once the insert returns.
 */
final class ProjectListingSaveTask implements Callable {
    final AppDatabase database;
    final ProjectListingResponse response;

    ProjectListingSaveTask(AppDatabase appDatabase, ProjectListingResponse projectListingResponse) {
        this.database = appDatabase;
        this.response = projectListingResponse;
    }

    public final Unit insert() {
        ProjectDao projectDao;
        Unit result = null;
        AppDatabase appDatabase = this.database;
        // The database field is read once into a local before the DAO lookup; if either the
        // database or the DAO is null nothing is written, while an exception from
        // projectDao.insert propagates to the caller.
        if (!(appDatabase == null || (projectDao = appDatabase.getProjectDao()) == null)) {
            projectDao.insert(this.response);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object call() {
        return insert();
    }
}
