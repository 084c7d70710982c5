/*
 * Exposes the authentication calls as LiveData. Each method logs its request map, starts the
 * matching NetworkService call, and returns a new MutableLiveData at once; the paired success or
 * error handler fills it later. The request runs on the io scheduler and the handlers run on the
 * Android main thread. The Disposable from subscribe is dropped, which the CheckResult suppression
 * silences, so a started request cannot be cancelled here.
 */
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

public final class AuthRepository extends ApiClient {

    /**
     * Observers receive either the server response or, on any error, the placeholder posted by
     * SignUpErrorHandler, so a failure never surfaces as an exception. A null request throws at
     * the log line before any call is made.
     */
    @SuppressLint("CheckResult")
    public final MutableLiveData<SignupWIthMobileNoResponse> signUpWithMobileNo(HashMap<String, String> request) {
         ACTIONS.logDebug("SignUpWithMobileNo REQUEST", request.toString());
               MutableLiveData<SignupWIthMobileNoResponse> result = new MutableLiveData<>();
         // subscribeOn takes effect wherever it sits in the chain, so placing it after observeOn
         // still sends the request on the io scheduler.
         getService().signUpWithMobileNo(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SignUpSuccessHandler(result) , new SignUpErrorHandler(result));
              return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> verifyOtp(HashMap<String, String> request){
        ACTIONS.logDebug("VerifyOTP REQUEST", request.toString());
                    MutableLiveData<CommonResponse> result = new MutableLiveData<>();
            getService().verifyOtp(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new VerifyOtpSuccessHandler(result),new VerifyOtpErrorHandler(result));
            return result;
    }

    /**
     * On an error this posts a HomeResponse built by SetPasswordErrorHandler instead of leaving
     * the LiveData empty.
     */
    @SuppressLint("CheckResult")
    public final MutableLiveData<HomeResponse> setPassword(HashMap<String, String> request) {
             ACTIONS.logDebug("SetPassword REQUEST", request.toString());
                    MutableLiveData<HomeResponse> result = new MutableLiveData<>();
                 getService().setPassword(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SetPasswordSuccessHandler(result), new SetPasswordErrorHandler(result));
            return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> updatePassword(HashMap<String, String> request) {
            ACTIONS.logDebug("UpdatePassword REQUEST", request.toString());
             MutableLiveData<CommonResponse> result = new MutableLiveData<>();
             getService().updatePassword(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new UpdatePasswordSuccessHandler(result), new UpdatePasswordErrorHandler(result));
             return result; }

    /**
     * Like setPassword, this yields a HomeResponse. The same timeout message reaches observers for
     * every failure, whether network or HTTP.
     */
    @SuppressLint("CheckResult")
    public final MutableLiveData<HomeResponse> loginWithMobileNo(HashMap<String, String> request) {
         ACTIONS.logDebug("LoginwithMobileNo REQUEST", request.toString()); MutableLiveData<HomeResponse> result = new MutableLiveData<>();
         getService().loginWithMobileNo(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LoginSuccessHandler(result), new LoginErrorHandler(result));
                return result;
    }

    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> forgotPassword(HashMap<String, String> request) {
        ACTIONS.logDebug("ForgotPassword REQUEST", request.toString());  MutableLiveData<CommonResponse> result = new MutableLiveData<>();
            getService().forgotPassword(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ForgotPasswordSuccessHandler(result), new ForgotPasswordErrorHandler(result));
                return result;
    }

    /**
     * Each call creates its own LiveData, so observers of an earlier logout result see nothing
     * from this one.
     */
    @SuppressLint("CheckResult")
    public final MutableLiveData<CommonResponse> logout(HashMap<String, String> request) {
        ACTIONS.logDebug("Logout REQUEST", request.toString());
        MutableLiveData<CommonResponse> result = new MutableLiveData<>();
        getService().logout(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LogoutSuccessHandler(result), new LogoutErrorHandler(result));
        return result; }



}
