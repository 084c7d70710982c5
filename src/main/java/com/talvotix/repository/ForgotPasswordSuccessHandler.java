/*
 * Logs the forgot-password response as JSON and passes it on to the LiveData returned by
 * AuthRepository.forgotPassword.
 */
package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class ForgotPasswordSuccessHandler<T> implements Consumer<CommonResponse> {
    final MutableLiveData result;
    ForgotPasswordSuccessHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(CommonResponse response) {
        ACTIONS.logDebug("ForgotPassword RESPONSE", new com.google.gson.Gson().toJson(response));
        // A null response is only logged, as the text "null", and the LiveData gets no value.
        if (response != null) {
            this.result.postValue(response);
        }
    }
}
