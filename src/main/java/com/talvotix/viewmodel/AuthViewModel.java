/*
 * Exposes authentication calls to the UI layer: every method hands its map of request fields
 * unchanged to a fresh AuthRepository from BaseViewModel and returns that repository's p as is.
 * The class holds no state, so its methods may be called in any order.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.model.CommonResponse;
import com.talvotix.model.SignupWIthMobileNoResponse;

import java.util.HashMap;

public final class AuthViewModel extends BaseViewModel {
    public final MutableLiveData<SignupWIthMobileNoResponse> signupWithMobile(HashMap<String, String> obj) {
        // A null map is forwarded as is; nothing here checks it.
        return getAuthRepository().signUpWithMobileNo(obj);
    }

    public final MutableLiveData<CommonResponse> verifyOtp(HashMap<String, String> obj) {
        return getAuthRepository().verifyOtp(obj);
    }

    public final MutableLiveData<HomeResponse> setPassword(HashMap<String, String> obj) {
        return getAuthRepository().setPassword(obj);
    }

    public final MutableLiveData<CommonResponse> resetPassword(HashMap<String, String> obj) {
        return getAuthRepository().updatePassword(obj);
    }

    public final MutableLiveData<HomeResponse> login(HashMap<String, String> obj) {
        return getAuthRepository().loginWithMobileNo(obj);
    }

    public final MutableLiveData<CommonResponse> forgotPassword(HashMap<String, String> obj) {
        return getAuthRepository().forgotPassword(obj);
    }

    public final MutableLiveData<CommonResponse> logoutUser(HashMap<String, String> obj) {
        return getAuthRepository().logout(obj);
    }

    // Resending the code repeats the sign-up call, which issues a new one.
    public final MutableLiveData<SignupWIthMobileNoResponse> sendOtp(HashMap<String, String> obj) { return signupWithMobile(obj); }
}
