package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import android.annotation.SuppressLint;

import androidx.lifecycle.p;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.model.CommonResponse;
import com.talvotix.model.SignupWIthMobileNoResponse;

import java.util.HashMap;

/**
 * Every call below follows one pattern. It logs the request map, subscribes with fixed thread and
 * scheduler arguments, and returns a holder that the handlers fill later.
 */
public final class AuthRepository extends ApiClient {

    @SuppressLint("CheckResult")
    public final p<SignupWIthMobileNoResponse> signUpWithMobileNo(HashMap<String, String> obj) {
         ACTIONS.logDebug("SignUpWithMobileNo REQUEST", obj.toString());
               // Returned before the request finishes, so callers must observe the holder rather
               // than read it at once.
               p<SignupWIthMobileNoResponse> result = new p<>();
         // The handler pair shares this holder. On success a null response leaves it unset; on any
         // error it always receives a placeholder response.
         getService().signUpWithMobileNo(obj).a(a.b.a.b.a_2.a()).b(a.b.g.a_2.b()).a(new SignUpSuccessHandler(result) , new SignUpErrorHandler(result));
              return result;
    }

    @SuppressLint("CheckResult")
    public final p<CommonResponse> verifyOtp(HashMap<String, String> obj){
        ACTIONS.logDebug("VerifyOTP REQUEST", obj.toString());
                    p<CommonResponse> result = new p<>();
            getService().verifyOtp(obj).a(a.b.a.b.a_2.a()).b(a.b.g.a_2.b()).a(new VerifyOtpSuccessHandler(result),new VerifyOtpErrorHandler(result));
            return result;
    }

    @SuppressLint("CheckResult")
    public final p<HomeResponse> setPassword(HashMap<String, String> obj) {
             ACTIONS.logDebug("SetPassword REQUEST", obj.toString());
                    p<HomeResponse> result = new p<>();
                 getService().setPassword(obj).a(a.b.a.b.a_2.a()).b(a.b.g.a_2.b()).a(new SetPasswordSuccessHandler(result), new SetPasswordErrorHandler(result));
            return result;
    }

    @SuppressLint("CheckResult")
    public final p<CommonResponse> updatePassword(HashMap<String, String> obj) {
            ACTIONS.logDebug("UpdatePassword REQUEST", obj.toString());
             p<CommonResponse> result = new p<>();
             getService().updatePassword(obj).a(a.b.a.b.a_2.a()).b(a.b.g.a_2.b()).a(new UpdatePasswordSuccessHandler(result), new UpdatePasswordErrorHandler(result));
             return result; }

    @SuppressLint("CheckResult")
    public final p<HomeResponse> loginWithMobileNo(HashMap<String, String> obj) {
         ACTIONS.logDebug("LoginwithMobileNo REQUEST", obj.toString()); p<HomeResponse> result = new p<>();
         getService().loginWithMobileNo(obj).a(a.b.a.b.a_2.a()).b(a.b.g.a_2.b()).a(new LoginSuccessHandler(result), new LoginErrorHandler(result));
                return result;
    }

    @SuppressLint("CheckResult")
    public final p<CommonResponse> forgotPassword(HashMap<String, String> obj) {
        ACTIONS.logDebug("ForgotPassword REQUEST", obj.toString());  p<CommonResponse> result = new p<>();
            getService().forgotPassword(obj).a(a.b.a.b.a_2.a()).b(a.b.g.a_2.b()).a(new ForgotPasswordSuccessHandler(result), new ForgotPasswordErrorHandler(result));
                return result;
    }

    @SuppressLint("CheckResult")
    public final p<CommonResponse> logout(HashMap<String, String> obj) {
        ACTIONS.logDebug("Logout REQUEST", obj.toString());
        p<CommonResponse> result = new p<>();
        getService().logout(obj).a(a.b.a.b.a_2.a()).b(a.b.g.a_2.b()).a(new LogoutSuccessHandler(result), new LogoutErrorHandler(result));
        return result; }



}
