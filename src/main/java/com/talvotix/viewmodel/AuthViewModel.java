/*
 * Exposes authentication calls to the UI layer: every method hands its map of request fields
 * unchanged to a fresh AuthRepository from BaseViewModel and returns that repository's MutableLiveData as is.
 * The class holds no state, so its methods may be called in any order.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.model.CommonResponse;
import com.talvotix.model.SignupWIthMobileNoResponse;

import java.util.HashMap;

public final class AuthViewModel extends BaseViewModel {
    public final MutableLiveData<SignupWIthMobileNoResponse> signupWithMobile(HashMap<String, String> request) {
        // A null map is forwarded as is; nothing here checks it.
        return getAuthRepository().signUpWithMobileNo(request);
    }

    public final MutableLiveData<CommonResponse> verifyOtp(HashMap<String, String> request) {
        return getAuthRepository().verifyOtp(request);
    }

    public final MutableLiveData<HomeResponse> setPassword(HashMap<String, String> request) {
        return getAuthRepository().setPassword(request);
    }

    public final MutableLiveData<CommonResponse> resetPassword(HashMap<String, String> request) {
        return getAuthRepository().updatePassword(request);
    }

    public final MutableLiveData<HomeResponse> login(HashMap<String, String> request) {
        return getAuthRepository().loginWithMobileNo(request);
    }

    public final MutableLiveData<CommonResponse> forgotPassword(HashMap<String, String> request) {
        return getAuthRepository().forgotPassword(request);
    }

    public final MutableLiveData<CommonResponse> logoutUser(HashMap<String, String> request) {
        return getAuthRepository().logout(request);
    }

    // Resending the code repeats the sign-up call, which issues a new one.
    public final MutableLiveData<SignupWIthMobileNoResponse> sendOtp(HashMap<String, String> request) { return signupWithMobile(request); }
}
