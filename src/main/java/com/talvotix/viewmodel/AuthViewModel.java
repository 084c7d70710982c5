/*
 * Exposes authentication calls to the UI layer: every method hands its map of request fields
 * unchanged to a fresh AuthRepository from BaseViewModel and returns that repository's p as is.
 * The class holds no state, so its methods may be called in any order.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.p;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.model.CommonResponse;
import com.talvotix.model.SignupWIthMobileNoResponse;

import java.util.HashMap;

public final class AuthViewModel extends BaseViewModel {
    public final p<SignupWIthMobileNoResponse> signupWithMobileNo(HashMap<String, String> obj) {
        // A null map is forwarded as is; nothing here checks it.
        return getAuthRepository().signUpWithMobileNo(obj);
    }

    public final p<CommonResponse> sendOtp(HashMap<String, String> obj) {
        return getAuthRepository().verifyOtp(obj);
    }

    public final p<HomeResponse> fetchHome(HashMap<String, String> obj) {
        return getAuthRepository().setPassword(obj);
    }

    public final p<CommonResponse> changePassword(HashMap<String, String> obj) {
        return getAuthRepository().updatePassword(obj);
    }

    public final p<HomeResponse> fetchProfile(HashMap<String, String> obj) {
        return getAuthRepository().loginWithMobileNo(obj);
    }

    public final p<CommonResponse> logout(HashMap<String, String> obj) {
        return getAuthRepository().forgotPassword(obj);
    }

    public final p<CommonResponse> resetPassword(HashMap<String, String> obj) {
        return getAuthRepository().logout(obj);
    }
}
