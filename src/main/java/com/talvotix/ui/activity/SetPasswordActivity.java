/*
 * Handles first-time password setup for the number received in the MOBILE_NO intent extra. The
 * next button runs validateInputs and then setPassword with that number and the entered password.
 * setPassword sends them with device details to the view model. When the status is "True", it
 * stores the returned customer and RM numbers and an IS_LOGIN flag in the preference store, then
 * opens DashboardActivity. SplashActivity and ResetPasswordActivity read those stored values
 * later.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.talvotix.R;
import com.talvotix.db.entity.HomeDataResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class SetPasswordActivity extends BaseActivity {

  /**
   * Stays empty when the launching intent has no MOBILE_NO extra, and that empty string is then
   * sent as MobileNo.
   */
  private String mobileNo = "";
  private HashMap viewCache;

  public final void setPassword(String mobile, String password) {
    if (isNetworkAvailable()) {
      showProgress();
      HashMap map = new HashMap();
      Map $receiver$iv = (Map) map;
      $receiver$iv.put("MobileNo", mobile);
      $receiver$iv.put("Password", password);
      $receiver$iv.put("DeviceType", "android");
      // The token is read from device preferences, which are separate from the preference store
      // that holds login state.
      String tokn = getDevicePrefs().getString("FCM_TOKEN");
      $receiver$iv.put("DeviceToken", tokn);
      $receiver$iv.put("AppVersion", "1.0.8");
      getViewModel().setPassword(map).observe(this, (Observer) new Observer<HomeResponse>() {
        @Override
        public final void onChanged(HomeResponse response) {
          if (response != null) {
            String value;
            value = response.getStatus();
            if ((value != null ? value.equals("True") : null)) {
              //success
              hideProgress();
              // Both numbers come from the first project in the result; a null number throws here
              // rather than being stored.
              getPreferenceStore().putString("MOBILE_NO", Objects.requireNonNull(response.getResult().getProject().get(0).getCustomerMobileNo()));
              getPreferenceStore().putString("RM_MOBILE_NO", Objects.requireNonNull(response.getResult().getProject().get(0).getRMMobileNo()));
              getPreferenceStore().putBoolean("IS_LOGIN", true);
              //Goto home screen
              Intent intent = new Intent(SetPasswordActivity.this, DashboardActivity.class);
              // The dashboard receives the number that was sent, not the one the server returned.
              intent.putExtra("MOBILE_NO", mobile);
              startActivity(intent);
              // Finishing removes this screen, so Back from the dashboard does not return here.
              finish();
            } else {
              UiUtils.ACTIONS.showSnackbar((Activity) SetPasswordActivity.this,
                  SetPasswordActivity.this.findViewById(android.R.id.content),
                  response != null ? response.getMessage() : null, "");
              hideProgress();
            }

          }
        }
      });
    } else {
      UiUtils.ACTIONS.showSnackbar((Activity) SetPasswordActivity.this,
          SetPasswordActivity.this.findViewById(android.R.id.content), getString(R.string.no_internet),
          "SETTINGS");
    }
  }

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
      view = SetPasswordActivity.this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  public final String getMobileNo() {
    return mobileNo;
  }

  public final void setupListeners() {
    ((AppCompatTextView) findCachedView(R.id.tv_next))
        .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
          public final void onClick(View it) {
            if (validateInputs()) {
              setPassword(getMobileNo(), ((EditText) findCachedView(R.id.edt_password)).getText().toString());
            }

          }
        }));
  }

  public final void readIntentExtras() {
    if ((getIntent() != null) && (getIntent().hasExtra("MOBILE_NO"))) {
      this.mobileNo = getIntent().getStringExtra("MOBILE_NO");
    }

  }

  /**
   * Runs the same chain as ResetPasswordActivity without the old-password step: empty password,
   * empty confirmation, mismatch, then a length of 6 to 20, stopping at the first failure.
   */
  public final boolean validateInputs() {
    String editText = ((EditText) this.findCachedView(R.id.edt_password)).getText().toString();
    boolean flag=false;
    if (TextUtils.isEmpty((CharSequence) editText)) {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_password), getString(R.string.enter_password), "");
    } else if (TextUtils.isEmpty((CharSequence) ((EditText) this.findCachedView(R.id.edt_conf_password)).getText().toString())) {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_conf_password), getString(R.string.enter_conf_password), "");

    } else if (!(((EditText) this.findCachedView(R.id.edt_password)).getText().toString()
        .equals(((EditText) this.findCachedView(R.id.edt_conf_password)).getText().toString()))) {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_conf_password), getString(R.string.pwd_didnt_match), "");

    } else if ((((EditText) this.findCachedView(R.id.edt_password)).getText().toString().length() > 5)
        && (((EditText) this.findCachedView(R.id.edt_password)).getText().toString().length() <= 20)) {
      flag=true;
    } else {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_conf_password), getString(R.string.password_size_validation), "");
    }
    return flag;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_set_pwd);
    // The order relative to readIntentExtras does not matter, because the click handler reads
    // mobileNo only when tapped.
    this.setupListeners();
    this.readIntentExtras();
  }
}
