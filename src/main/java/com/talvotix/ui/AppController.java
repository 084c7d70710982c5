/*
 * Enables MultiDex at attach time, then on create calls
 * AppCompatDelegate.setCompatVectorFromResourcesEnabled(true) and builds and registers a library
 * configuration.
 */
package com.talvotix.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration;

public class AppController extends MultiDexApplication {
    private final void initLibrary() {
        ConnectionBuddyConfiguration config = new ConnectionBuddyConfiguration.Builder(this)
                .build();
        ConnectionBuddy.getInstance().init(config);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext, because MultiDex installation needs the base context
        // in place.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initLibrary();
    }
}
