/*
 * Shows the splash layout for two seconds, then opens one next screen chosen from preference flags
 * and finishes itself.
 */
package com.talvotix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.talvotix.R;
import com.talvotix.ui.base.BaseActivity;

import java.util.HashMap;

public final class SplashActivity extends BaseActivity {

  private HashMap viewCache;

  @Override
  public void setLoading(boolean loading) {

  }

  @Override
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = SplashActivity.this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_splash);
    (new Handler()).postDelayed((Runnable) (new Runnable() {
      public final void run() {
        // Back during the delay finishes the splash screen, and no next screen opens after it.
        if (SplashActivity.this.isFinishing()) {
          return;
        }
        Intent intent;
        // A logged-in user goes to the dashboard even if the intro flag is unset. Otherwise a
        // finished intro leads to login, and anything else to the intro slider. Both flags default
        // to false, so a fresh install reaches IntroSliderActivity.
        if (SplashActivity.this.getPreferenceStore().getBoolean("IS_LOGIN", false)) {
          intent = new Intent(SplashActivity.this, DashboardActivity.class);

        } else if (getPreferenceStore().getBoolean("IS_INTRO_DONE", false)) {
          intent = new Intent(SplashActivity.this, LoginActivity.class);

        } else {
          intent = new Intent(SplashActivity.this, IntroSliderActivity.class);

        }
        SplashActivity.this.startActivity(intent);
        // Finishing keeps Back on the next screen from returning to the splash.
        finish();
      }
    }), 2000L);
  }
}
