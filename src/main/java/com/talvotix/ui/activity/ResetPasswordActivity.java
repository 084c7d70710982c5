/*
 * Lets a signed-in user change their password. The next button runs validateInputs, and only when
 * that passes does it call resetPassword with the number stored under MOBILE_NO plus the new and
 * old passwords. resetPassword sends those fields through the view model and watches the result,
 * showing the server message and closing the screen when the status is "True". Views are fetched
 * through findCachedView, so each id is resolved against the layout only until it is found.
 * onCreate sets the content view before setupListeners, because the listeners attach to views in
 * that layout.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.talvotix.R;
import com.talvotix.model.CommonResponse;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.UiUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ResetPasswordActivity extends BaseActivity {

  /**
   * Lazily created map from view id to the View found for it; only findCachedView reads or fills
   * it.
   */
  private HashMap viewCache;

  /**
   * With no network the request is skipped, and a snackbar with a "SETTINGS" action label is shown
   * instead.
   */
  public final void resetPassword(String mobile, String password, String oldPassword) {
    if (isNetworkAvailable()) {
      showProgress();
      // Keys must match the server's field names exactly: MobileNo, Password, OldPassword.
      HashMap map = new HashMap();
      Map $receiver$iv = (Map) map;
      $receiver$iv.put("MobileNo", mobile);
      $receiver$iv.put("Password", password);
      $receiver$iv.put("OldPassword", oldPassword);
      getViewModel().resetPassword(map).observe(this, (Observer) new Observer<CommonResponse>() {

        @Override
        public final void onChanged(CommonResponse response) {
          // Progress is hidden first, so it goes away on every emitted response, including a null
          // one that otherwise shows nothing.
          ResetPasswordActivity.this.hideProgress();

          if (response != null) {
            String value;
            value = response.getStatus();
            // Status must be exactly the string "True"; "true" or any other value takes the
            // failure branch and only shows the message.
            if ((value != null ? value.equals("True") : null)) {
              UiUtils.ACTIONS.showSnackbar((Activity) ResetPasswordActivity.this,
                  ResetPasswordActivity.this.findViewById(android.R.id.content),
                  response != null ? response.getMessage() : null, "");
              ResetPasswordActivity.this.finish();
            } else {
              UiUtils.ACTIONS.showSnackbar((Activity) ResetPasswordActivity.this,
                  ResetPasswordActivity.this.findViewById(android.R.id.content),
                  response != null ? response.getMessage() : null, "");
            }

          }
        }
      });
    } else {
      UiUtils.ACTIONS.showSnackbar((Activity) ResetPasswordActivity.this,
          ResetPasswordActivity.this.findViewById(android.R.id.content), getString(R.string.no_internet),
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
    // A null result is stored too but reads back as a miss, so an id with no view is searched
    // again on each call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = ResetPasswordActivity.this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  public final void setupListeners() {

    final EditText oldPasswordView = (EditText) this.findCachedView(R.id.edt_old_password);
    ((AppCompatTextView) findCachedView(R.id.tv_next))
        .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
          public final void onClick(View it) {
            if (validateInputs()) {
              // The mobile number comes from preferences, not the form; SetPasswordActivity writes
              // this key after a successful set.
              String mobileNo = getPreferenceStore().getString("MOBILE_NO");
              EditText passwordView = (EditText) findCachedView(R.id.edt_password);
              String password = passwordView.getText().toString();
              String oldPassword = oldPasswordView.getText().toString();
              resetPassword(mobileNo, password, oldPassword);
            }

          }
        }));
    ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back))
        .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
          public final void onClick(View it) {
            finish();
          }
        }));
  }

  /**
   * Checks run in a fixed order and stop at the first failure, with one snackbar anchored at the
   * offending field: empty old password, empty new password, empty confirmation, mismatch, then
   * length. Only when every check passes does it return true.
   */
  public final boolean validateInputs() {
    String editText = ((EditText) this.findCachedView(R.id.edt_old_password)).getText().toString();
    boolean flag=false;
    if (TextUtils.isEmpty((CharSequence) editText)) {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_old_password), getString(R.string.enter_old_password), "");
    } else if (TextUtils.isEmpty((CharSequence) ((EditText) this.findCachedView(R.id.edt_password)).getText().toString())) {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_password), getString(R.string.enter_password), "");
    }
    else if (TextUtils.isEmpty((CharSequence) ((EditText) this.findCachedView(R.id.edt_conf_password)).getText().toString())) {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_conf_password), getString(R.string.enter_conf_password), "");
    }
    else if (!(((EditText) this.findCachedView(R.id.edt_password)).getText().toString()
        .equals(((EditText) this.findCachedView(R.id.edt_conf_password)).getText().toString()))) {
      UiUtils.ACTIONS.showSnackbar((Activity) this,
          (View) findViewById(R.id.edt_conf_password), getString(R.string.pwd_didnt_match), "");
    }
    else if ((((EditText) this.findCachedView(R.id.edt_password)).getText().toString().length() > 5)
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
    // The body is guarded because the reflection calls below throw checked exceptions that
    // onCreate cannot declare.
    try {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_reset_pwd);
      ((AppCompatTextView) findCachedView(R.id.tv_toolbar_name)).setText("");
      if (AppConfig.ACCESS.isEnabled()) {
        // The cursor drawable is set through the private TextView field mCursorDrawableRes because
        // Android 9 and older have no public setter for it. This happens only when AppConfig.ACCESS
        // is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          // Android 10 denies apps the field and offers a public setter instead.
          ((EditText) this.findCachedView(R.id.edt_old_password)).setTextCursorDrawable(R.drawable.color_cursor_orange);
          ((EditText) this.findCachedView(R.id.edt_password)).setTextCursorDrawable(R.drawable.color_cursor_orange);
          ((EditText) this.findCachedView(R.id.edt_conf_password)).setTextCursorDrawable(R.drawable.color_cursor_orange);
        } else {
        // Looked up on TextView because the field is declared there and EditText inherits it.
        Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
        f.setAccessible(true);
        f.set(((EditText) this.findCachedView(R.id.edt_old_password)), R.drawable.color_cursor_orange);
        f.set(((EditText) this.findCachedView(R.id.edt_password)), R.drawable.color_cursor_orange);
        f.set(((EditText) this.findCachedView(R.id.edt_conf_password)), R.drawable.color_cursor_orange);
        }
        ((AppCompatTextView) this.findCachedView(R.id.tv_next))
            .setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
      }
      setupListeners();
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword only lets Java treat this as the end of the
      // method.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
