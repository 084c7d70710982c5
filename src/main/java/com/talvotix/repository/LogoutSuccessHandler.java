/*
 * Logs the logout response as JSON and forwards it to the LiveData returned by
 * AuthRepository.logout.
 */
package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class LogoutSuccessHandler<T> implements Consumer<CommonResponse> {
    final MutableLiveData result;

    LogoutSuccessHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(CommonResponse response) {
        // A fresh Gson instance is built for each log line. A null response is logged but never
        // posted.
        ACTIONS.logDebug("Logout RESPONSE", new com.google.gson.Gson().toJson(response));if (response != null) {
            this.result.postValue(response);
        }
    }
}
