/*
 * Logs the sign-up response as JSON and forwards non-null responses to the LiveData from
 * AuthRepository.signUpWithMobileNo.
 */
package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.SignupWIthMobileNoResponse;

import io.reactivex.functions.Consumer;

final class SignUpSuccessHandler<T> implements Consumer<SignupWIthMobileNoResponse> {
    final MutableLiveData result;
    SignUpSuccessHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(SignupWIthMobileNoResponse response) {
         ACTIONS.logDebug("SignUpWithMobileNo RESPONSE",  (new com.google.gson.Gson()).toJson(response));
        // postValue hands the value to the main thread, where LiveData observers are called.
        if (response != null) this.result.postValue(response);}}
