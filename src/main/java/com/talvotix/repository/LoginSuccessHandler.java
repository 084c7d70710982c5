/*
 * Logs each login response as JSON through Gson and posts it, when non-null, to the LiveData from
 * AuthRepository.loginWithMobileNo.
 */
package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;

import io.reactivex.functions.Consumer;

final class LoginSuccessHandler<T> implements Consumer<HomeResponse> {
    final MutableLiveData result;

    LoginSuccessHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(HomeResponse response) {
        ACTIONS.logDebug("LoginwithMobileNo RESPONSE", new com.google.gson.Gson().toJson(response));
        if (response != null) {
            // If several posts arrive before the main thread runs, LiveData keeps only the last
            // one.
            this.result.postValue(response);
        }
    }
}
