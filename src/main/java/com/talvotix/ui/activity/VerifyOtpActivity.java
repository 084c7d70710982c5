/*
 * Runs a six-box one-time-code screen. It reads a mobile number from the launching intent and
 * moves focus between the one-digit boxes as digits are typed or deleted. It then joins the boxes
 * into one code. Tapping next sends the number and code through the view model's verifyOtp and, on
 * a "True" status, opens SetPasswordActivity with the same number; tapping resend requests a new
 * code through sendOtp. Both requests check connectivity first, show progress, observe the result
 * for this activity's lifecycle and show the server message in a snackbar. Every view lookup goes
 * through findCachedView, which memoizes findViewById results by id.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.talvotix.R;
import com.talvotix.model.CommonResponse;
import com.talvotix.model.SignupWIthMobileNoResponse;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;

public final class VerifyOtpActivity extends BaseActivity {

    /**
     * Raw map from boxed view id to the View found for it, created on first use by findCachedView
     * and reused for the activity's lifetime.
     */
    private HashMap viewCache;
    /**
     * Stays "" unless the intent carries a "MOBILE_NO" extra; it is the value sent as "MobileNo"
     * by both sendOtp and the next button's verify call.
     */
    private String mobileNo = "";

    public final String getMobileNo() {
        return mobileNo;
    }

    /**
     * Wires the boxes into a chain: a non-empty box moves focus one box forward and an emptied box
     * moves it one back. For example, typing in box 3 focuses box 4, and clearing box 3 focuses
     * box 2. The first box only moves forward and the sixth only moves back.
     */
    public final void setupOtpFields() {
        ((AppCompatEditText) findCachedView(R.id.edt_code1)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Box 1 has no previous box, so clearing it keeps focus where it is.
                if (s.length() > 0) {
                    ((AppCompatEditText) findCachedView(R.id.edt_code2)).requestFocus();
                }
            }
        });
        ((AppCompatEditText) findCachedView(R.id.edt_code2)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                AppCompatEditText appCompatEditText;
                // afterTextChanged fires after every edit, so a non-empty box is read as "digit
                // entered, advance" and an empty one as "digit deleted, step back".
                if (s.length() > 0) {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code3));
                } else {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code1));
                }
                appCompatEditText.requestFocus();
            }
        });
        ((AppCompatEditText) findCachedView(R.id.edt_code3)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                AppCompatEditText appCompatEditText;
                if (s.length() > 0) {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code4));
                } else {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code2));
                }
                appCompatEditText.requestFocus();
            }
        });
        ((AppCompatEditText) findCachedView(R.id.edt_code4)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                AppCompatEditText appCompatEditText;
                if (s.length() > 0) {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code5));
                } else {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code3));
                }
                appCompatEditText.requestFocus();
            }
        });
        ((AppCompatEditText) findCachedView(R.id.edt_code5)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                AppCompatEditText appCompatEditText;
                if (s.length() > 0) {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code6));
                } else {
                    appCompatEditText = ((AppCompatEditText) findCachedView(R.id.edt_code4));
                }
                appCompatEditText.requestFocus();
            }
        });
        ((AppCompatEditText) findCachedView(R.id.edt_code6)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Box 6 has no next box, so only a deletion moves focus, back to box 5.
                if (s.length() == 0) {
                    ((AppCompatEditText) findCachedView(R.id.edt_code5)).requestFocus();
                }
            }
        });
    }

    public final void readMobileFromIntent() {
        // Guards both a missing intent and a missing extra, so mobileNo keeps its "" default in
        // those cases.
        if (getIntent() != null && getIntent().hasExtra("MOBILE_NO")) {
            String stringExtra = getIntent().getStringExtra("MOBILE_NO");
            mobileNo = stringExtra;
        }
    }

    public final void setClickListeners() {
        ((AppCompatTextView) findCachedView(R.id.tv_next)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // getOtpCode returns "" only when all six boxes are empty, and it has already
                // shown a toast then, so this check just skips the request. A partial code such as
                // "12" still passes and is sent.
                if (!TextUtils.isEmpty((CharSequence) getOtpCode())) {
                    verifyOtp(getMobileNo(), getOtpCode());
                }
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_resend_otp)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Resend reuses the number taken from the intent; the code boxes are neither read
                // nor cleared here.
                sendOtp(getMobileNo());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        // The field and click wiring must follow setContentView, because before it findViewById
        // returns null and the casts and listener calls below would fail.
        setupOtpFields();
        readMobileFromIntent();
        setClickListeners();
    }

    // Returns the six digits joined, or shows an error and returns "" when every field is empty.
    public final String getOtpCode() {

        // The error branch needs every box to be empty; one filled box anywhere is enough to skip
        // it and build a code.
        if (TextUtils.isEmpty(String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code1)).getText()))
                && TextUtils.isEmpty(String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code2)).getText()))
                && TextUtils.isEmpty(String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code3)).getText()))
                && TextUtils.isEmpty(String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code4)).getText()))
                && TextUtils.isEmpty(String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code5)).getText()))
                && TextUtils.isEmpty(String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code6)).getText()))) {
            UiUtils.UiActions uiActions = UiUtils.ACTIONS;
            AppCompatEditText appCompatEditText = (AppCompatEditText) findCachedView(R.id.edt_code1);
            View view = appCompatEditText;
            // The toast is anchored on box 1 and uses the invalid_otp string resource.
            String string = getResources().getString(R.string.invalid_otp);
            uiActions.showToast(view, string);
            return "";
        }

        // Each box's Editable is turned into a String in order; an empty box adds nothing, so
        // fewer than six digits yield a shorter code.
        String code1 = String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code1)).getText());
        String code2 = String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code2)).getText());
        String code3 = String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code3)).getText());
        String code4 = String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code4)).getText());
        String code5 = String.valueOf(((AppCompatEditText) findCachedView(R.id.edt_code5)).getText());

        // The sixth Editable is appended by string concatenation, so boxes 1 to 6 holding
        // 4,0,7,1,2,9 give "407129".
        return code1 + code2 + code3 + code4 + code5 + ((AppCompatEditText) findCachedView(R.id.edt_code6)).getText();
    }

    public final void sendOtp(String mobileNo) {
        // Without a network only the no_internet snackbar is shown, with a "SETTINGS" action
        // label, and no request or progress starts.
        if (isNetworkAvailable()) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("MobileNo", mobileNo);
            // The observer is bound to this activity as lifecycle owner, so the callback runs on
            // the main thread while the activity is active.
            getViewModel().sendOtp(params).observe(this, new Observer<SignupWIthMobileNoResponse>() {
                @Override
                public final void onChanged(SignupWIthMobileNoResponse signupWIthMobileNoResponse) {
                    if (signupWIthMobileNoResponse != null) {
                        String status = signupWIthMobileNoResponse.getStatus();
                        // The status must equal "True" exactly, case included. Both branches show
                        // the server message and hide progress and differ only in which comes
                        // first; a resend never leaves this screen.
                        if (status != null && status.equals("True")) {
                            hideProgress();
                            UiUtils.ACTIONS.showSnackbar((Activity) VerifyOtpActivity.this, findViewById(android.R.id.content), signupWIthMobileNoResponse != null ? signupWIthMobileNoResponse.getMessage() : null, "SETTINGS");
                        } else {
                            UiUtils.ACTIONS.showSnackbar((Activity) VerifyOtpActivity.this, findViewById(android.R.id.content), signupWIthMobileNoResponse != null ? signupWIthMobileNoResponse.getMessage() : null, "SETTINGS");
                            hideProgress();
                        }
                    }
                }
            });
            return;
        }
        VerifyOtpActivity verifyOtpActivity = this;
        UiUtils.ACTIONS.showSnackbar((Activity) verifyOtpActivity, findViewById(android.R.id.content), getString(R.string.no_internet), "SETTINGS");
    }

    /**
     * mobileNo is final because the observer below forwards it to SetPasswordActivity as "MOBILE_NO".
     */
    public final void verifyOtp(final String mobileNo, String otp) {
        // Same connectivity gate as sendOtp: offline, only the no_internet snackbar appears and
        // nothing is sent.
        if (isNetworkAvailable()) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("MobileNo", mobileNo);
            // The request carries two keys, "MobileNo" and "OTP", with the code exactly as
            // getOtpCode joined it.
            params.put("OTP", otp);
            getViewModel().verifyOtp(params).observe(this, new Observer<CommonResponse>() {
                @Override
                public final void onChanged(CommonResponse commonResponse) {
                    if (commonResponse != null) {
                        String status = commonResponse.getStatus();
                        // On success the progress is hidden before SetPasswordActivity starts;
                        // this activity is not finished, so Back returns to it.
                        if (status != null && status.equals("True")) {
                            hideProgress();
                            UiUtils.ACTIONS.showSnackbar((Activity) VerifyOtpActivity.this, findViewById(android.R.id.content), commonResponse != null ? commonResponse.getMessage() : null, "SETTINGS");
                            Intent intent = new Intent(VerifyOtpActivity.this, SetPasswordActivity.class);
                            // The next screen receives the number under the same "MOBILE_NO" key
                            // that readMobileFromIntent reads here.
                            intent.putExtra("MOBILE_NO", mobileNo);
                            startActivity(intent);
                            return;
                        }
                        // Any status other than "True" keeps the user on this screen with the
                        // server message, so the code can be corrected or resent.
                        UiUtils.ACTIONS.showSnackbar((Activity) VerifyOtpActivity.this, findViewById(android.R.id.content), commonResponse != null ? commonResponse.getMessage() : null, "SETTINGS");
                        hideProgress();
                    }
                }
            });
            return;
        }
        VerifyOtpActivity verifyOtpActivity = this;
        UiUtils.ACTIONS.showSnackbar((Activity) verifyOtpActivity, findViewById(android.R.id.content), getString(R.string.no_internet), "SETTINGS");
    }

    /**
     * This override does nothing; loading is shown here only through showProgress and
     * hideProgress.
     */
    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Lazily creates the map, then returns the stored view for the id or looks it up and stores
     * it. For example, the first call for edt_code1 calls findViewById, and later calls get the
     * same View from the map. A stored null reads as a miss and is looked up again.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
