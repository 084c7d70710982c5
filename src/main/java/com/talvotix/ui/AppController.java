/*
 * Enables MultiDex at attach time, then on create calls androidx.appcompat.app.e.a(true) and
 * builds and registers a library configuration.
 */
package com.talvotix.ui;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class AppController extends MultiDexApplication {
    private final void initLibrary() {
        com.a.a.c_2 config = new com.a.a.c_2.a_2(this)
                .a();
        com.a.a.a_2.a().a(config);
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
        androidx.appcompat.app.e.a(true);
        initLibrary();
    }
}
