package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.model.CommonResponse;
import com.talvotix.model.SignupWIthMobileNoResponse;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Every call below follows one pattern. It logs the request map, subscribes with fixed thread and
 * scheduler arguments, and returns a holder that the handlers fill later.
 */
public final class AuthRepository extends ApiClient {

    @SuppressLint("CheckResult")
    public final MutableLiveData<SignupWIthMobileNoResponse> signUpWithMobileNo(HashMap<String, String> obj) {
         ACTIONS.logDebug("SignUpWithMobileNo REQUEST", obj.toString());
               // Returned before the request finishes, so callers must observe the holder rather
               // than read it at once.
               MutableLiveData<SignupWIthMobileNoResponse> result = new MutableLiveData<>();
         // The handler pair shares this holder. On success a null response leaves it unset; on any
         // error it always receives a placeholder response.
         getService().signUpWithMobileNo(obj).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SignUpSuccessHandler(result) , new SignUpErrorHandler(result));
              return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> verifyOtp(HashMap<String, String> obj){
        ACTIONS.logDebug("VerifyOTP REQUEST", obj.toString());
                    MutableLiveData<CommonResponse> result = new MutableLiveData<>();
            getService().verifyOtp(obj).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new VerifyOtpSuccessHandler(result),new VerifyOtpErrorHandler(result));
            return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<HomeResponse> setPassword(HashMap<String, String> obj) {
             ACTIONS.logDebug("SetPassword REQUEST", obj.toString());
                    MutableLiveData<HomeResponse> result = new MutableLiveData<>();
                 getService().setPassword(obj).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SetPasswordSuccessHandler(result), new SetPasswordErrorHandler(result));
            return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> updatePassword(HashMap<String, String> obj) {
            ACTIONS.logDebug("UpdatePassword REQUEST", obj.toString());
             MutableLiveData<CommonResponse> result = new MutableLiveData<>();
             getService().updatePassword(obj).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new UpdatePasswordSuccessHandler(result), new UpdatePasswordErrorHandler(result));
             return result; }

    @SuppressLint("CheckResult")
    public final MutableLiveData<HomeResponse> loginWithMobileNo(HashMap<String, String> obj) {
         ACTIONS.logDebug("LoginwithMobileNo REQUEST", obj.toString()); MutableLiveData<HomeResponse> result = new MutableLiveData<>();
         getService().loginWithMobileNo(obj).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LoginSuccessHandler(result), new LoginErrorHandler(result));
                return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> forgotPassword(HashMap<String, String> obj) {
        ACTIONS.logDebug("ForgotPassword REQUEST", obj.toString());  MutableLiveData<CommonResponse> result = new MutableLiveData<>();
            getService().forgotPassword(obj).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ForgotPasswordSuccessHandler(result), new ForgotPasswordErrorHandler(result));
                return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> logout(HashMap<String, String> obj) {
        ACTIONS.logDebug("Logout REQUEST", obj.toString());
        MutableLiveData<CommonResponse> result = new MutableLiveData<>();
        getService().logout(obj).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LogoutSuccessHandler(result), new LogoutErrorHandler(result));
        return result; }



}
