/*
 * Firebase JobDispatcher stand-in (the library is served by no registry): a plain Android service
 * whose start runs onStartJob and whose stop runs onStopJob.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    private JobParameters job;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        job = new JobParameters();
        onStartJob(job);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (job != null) {
            onStopJob(job);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
