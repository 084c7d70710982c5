/*
 * Provides a job service whose onStartJob logs one debug line and returns false, and whose
 * onStopJob returns false.
 */
package com.talvotix.fcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public final class MyJobService extends JobService {
    public static final Companion companion = new Companion();

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    /**
     * Companion holds nothing and its constructor is private, so the static field is its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
