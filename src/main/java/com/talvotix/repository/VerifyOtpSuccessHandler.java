/*
 * Logs the OTP verification response as JSON and posts it to the LiveData from
 * AuthRepository.verifyOtp.
 */
package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class VerifyOtpSuccessHandler<T> implements Consumer<CommonResponse> {
    final MutableLiveData result;

    VerifyOtpSuccessHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(CommonResponse response) {
        ACTIONS.logDebug("VerifyOTP RESPONSE",  (new com.google.gson.Gson()).toJson(response));
        // The check keeps a null response from being posted, and that call's LiveData then gets no
        // value.
        if (response != null) {
            this.result.postValue(response);
        }
    }
}
