/*
 * Signs a user in with a mobile number and password, and offers a forgot-password dialog that
 * requests an OTP for a mobile number. onCreate inflates the layout and then bindClickListeners
 * wires up three text views: login runs validateInputs and then login, signup opens
 * SignupWithMobileActivity, and forgot-password builds the dialog that calls sendOtp. Both network
 * methods check connectivity first and build a HashMap of form fields. They then observe the view
 * model's LiveData against this activity's lifecycle and treat the exact status "True" as success.
 */
package com.talvotix.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.talvotix.R
import com.talvotix.ui.base.BaseActivity
import com.talvotix.utils.UiUtils
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    // Holds the forgot-password dialog so sendOtp can dismiss it after a "True" status; it stays
    // null until the link is first tapped and is replaced on each later tap.
    var dialog: AlertDialog? = null

    // Left empty; this screen shows loading through showProgress() and hideProgress()
    // instead.
    override fun showProgress(show: Boolean) {}

    // Must run after setContentView, because the synthetic view references resolve against the
    // inflated activity_login layout.
    fun bindClickListeners() {
        with(tv_login) {
            setOnClickListener {
                // Fields are read only after validation passes, and the mobile and password are
                // sent untrimmed.
                if (validateInputs()) {
                    val mobile = edt_mobile.text.toString()
                    val password = edt_password.text.toString()
                    login(mobile, password)
                }
            }
        }

        with(tv_signup) {
            setOnClickListener {
                startActivity(Intent(this@LoginActivity, SignupWithMobileActivity::class.java))
            }
        }

        with(tv_forgot_pwd) {
            setOnClickListener {
                val mDialogView = LayoutInflater.from(this@LoginActivity).inflate(R.layout.dialog_forgot_pwd, null)
                dialog = AlertDialog.Builder(this@LoginActivity).setView(mDialogView).show()
                // A transparent window background means only the inflated layout's own background
                // is drawn behind the dialog content.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                mDialogView.findViewById<AppCompatTextView>(R.id.tv_submit_forgot_pwd).setOnClickListener {
                    val mobile = mDialogView.findViewById<EditText>(R.id.edt_mobile_forgot_pwd)
                    // Only emptiness is checked here, not isValidPhone as on the login form, and
                    // the value is trimmed before it is sent.
                    if (TextUtils.isEmpty(mobile.text.toString())) {
                        UiUtils.ACTIONS.showSnackbar(this@LoginActivity, mobile, getString(R.string.enter_mobile), "")
                    } else {
                        sendOtp(mobile.text.toString().trim())
                    }
                }
                mDialogView.findViewById<AppCompatTextView>(R.id.tv_cancel_forgot_pwd).setOnClickListener { dialog?.dismiss() }
            }
        }
    }

    fun sendOtp(mobile: String) {
        if (isNetworkAvailable()) {
            showProgress()
            val params = HashMap<String, String>()
            params["MobileNo"] = mobile
            // The observer is tied to this activity's lifecycle, and a null response is ignored.
            getViewModel().forgotPassword(params).observe(this@LoginActivity, Observer { r ->
                if (r != null) {
                    // The status must equal "True" exactly, so "true" or "False" counts as
                    // failure. The server message is shown in both cases, and the dialog closes
                    // only on success.
                    if (r.status == "True") {
                        hideProgress()
                        dialog?.dismiss()
                    } else {
                        hideProgress()
                    }
                    UiUtils.ACTIONS.showSnackbar(this@LoginActivity, findViewById(android.R.id.content), r.message, "")
                }
            })

        } else {
            // Passes "SETTINGS" as the last snackbar argument, where the other calls pass an empty
            // string.
            UiUtils.ACTIONS.showSnackbar(this@LoginActivity, findViewById(android.R.id.content), getString(R.string.no_internet), "SETTINGS")
        }
    }

    fun login(mobile: String, password: String) {
        if (isNetworkAvailable()) {
            showProgress()
            val params = HashMap<String, String>()
            params["MobileNo"] = mobile
            params["Password"] = password
            getViewModel().login(params).observe(this@LoginActivity, Observer { r ->
                if (r != null) {
                    if (r.status == "True") {
                        hideProgress()
                        // On success, IS_LOGIN, MOBILE_NO and RM_MOBILE_NO are written to the
                        // preference store before navigating.
                        getPreferenceStore().putBoolean("IS_LOGIN", true)
                        getPreferenceStore().putString("MOBILE_NO", r.result?.MobileNo)
                        getPreferenceStore().putString("RM_MOBILE_NO", r.result.ContactNo)
                        val intent = Intent(this@LoginActivity, DashboardActivity::class.java)
                        // NEW_TASK combined with CLEAR_TASK removes this screen and anything below
                        // it, so Back from the dashboard does not return to login.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)

                    } else {
                        hideProgress()
                        UiUtils.ACTIONS.showSnackbar(this@LoginActivity, findViewById(android.R.id.content), r.message, "")
                    }
                }
            })

        } else {
            UiUtils.ACTIONS.showSnackbar(this@LoginActivity, findViewById(android.R.id.content), getString(R.string.no_internet), "SETTINGS")
        }
    }

    // Checks the fields in a fixed order and reports only the first failure, anchoring the
    // snackbar to that field; a null view means every check passed. For example, a valid mobile
    // with password "abc" (3 chars) fails the length check, shows password_size_validation and
    // returns false.
    fun validateInputs(): Boolean {
        val msg: String
        val view: View?
        if (TextUtils.isEmpty(edt_mobile.text.toString())) {
            msg = getString(R.string.enter_mobile)
            view = findViewById(R.id.edt_mobile)
        } else if (!UiUtils.ACTIONS.isValidPhone(edt_mobile.text.toString())) {
            msg = getString(R.string.invalid_mobile)
            view = findViewById(R.id.edt_mobile)
        } else if (TextUtils.isEmpty(edt_password.text.toString())) {
            msg = getString(R.string.enter_password)
            view = findViewById(R.id.edt_password)
        } else if (edt_password.text.toString().length < 6 || edt_password.text.toString().length > 20) {
            msg = getString(R.string.password_size_validation)
            view = findViewById(R.id.edt_password)
        } else {
            msg = ""
            view = null
        }

        return if (view != null) {
            UiUtils.ACTIONS.showSnackbar(this@LoginActivity, view, msg, "")
            false

        } else {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        bindClickListeners()
    }
}
