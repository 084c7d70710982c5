/*
 * Collects a mobile number, checks it locally, and posts it through the shared view model; a
 * successful reply moves on to OTP verification. The tv_next click listener runs the empty and
 * format checks before calling sendSignupRequest. That method first requires network, then builds
 * a one-entry parameter map keyed "MobileNo" and observes the returned LiveData. Status "True"
 * shows the server message and starts VerifyOtpActivity with the number. Any other status shows
 * the message in a snackbar.
 */
package com.talvotix.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.talvotix.R
import com.talvotix.ui.base.BaseActivity
import com.talvotix.utils.UiUtils
import android.content.Intent
import kotlinx.android.synthetic.main.activity_signup.*

class SignupWithMobileActivity : BaseActivity() {

    // This screen does not react to loading state changes
    override fun setLoading(show: Boolean) {
    }

    //Function to hit API for signUp

    fun sendSignupRequest(mobile: String) {
        // Without network the request is never built: a snackbar is shown and the method returns
        // before the view model is called.
        if (isNetworkAvailable) {
            showProgress()
        } else {
            UiUtils.ACTIONS.showSnackbar(
                this, findViewById(android.R.id.content),
                getString(R.string.no_internet), "SETTINGS"
            )
            return
        }

        val params = HashMap<String, String>()
        params["MobileNo"] = mobile

        // The observer is bound to this activity's lifecycle, so replies that arrive after it is
        // destroyed are not delivered.
        viewModel.signupWithMobile(params).observe(this@SignupWithMobileActivity, Observer { response ->
            if (response != null) {
                // Status is compared as the exact string "True"; any other value, including
                // "true", takes the error branch.
                when (response.status) {
                    "True" -> {
                        hideProgress()
                        UiUtils.ACTIONS.showToast(findViewById<View>(R.id.edt_mobile_no), response.message)

                        val intent = Intent(this@SignupWithMobileActivity, VerifyOtpActivity::class.java)
                        intent.putExtra("MOBILE_NO",mobile)
                        startActivity(intent)

                    }
                    else -> {
                        UiUtils.ACTIONS.showSnackbar(
                            this@SignupWithMobileActivity,
                            findViewById<View>(R.id.edt_mobile_no), response.message, "SETTINGS"
                        )
                        hideProgress()
                    }
                }

            }
        })
    }

    /*
 * Set Click Listeners for different components
 */
    fun setupClickListeners() {

        tv_next.setOnClickListener {

            // The input is trimmed before each check, so "   " counts as empty and " 98765 " would
            // be validated and sent as "98765".
            if (TextUtils.isEmpty(edt_mobile_no.text.toString().trim())) {
                UiUtils.ACTIONS.showToast(
                    edt_mobile_no,
                    resources.getString(R.string.enter_mobile)
                )
            } else if (UiUtils.ACTIONS.isValidPhone(
                    edt_mobile_no.text.toString().trim()
                )) {
                sendSignupRequest(
                    edt_mobile_no.text.toString().trim()
                )
            } else {
                UiUtils.ACTIONS.showToast(
                    edt_mobile_no,
                    resources.getString(R.string.invalid_mobile)
                )
            }
        }

        // Opens LoginActivity on top of this screen without finishing it, so Back returns here.
        tv_login.setOnClickListener {
            val intent = Intent(this@SignupWithMobileActivity, LoginActivity::class.java)
            startActivity(intent)
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        // Listeners are attached only after setContentView, because the synthetic view references
        // need the inflated layout.
        setupClickListeners()
    }
}
