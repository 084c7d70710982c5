/*
 * Logs the update-password response as JSON and passes it to the LiveData returned by
 * AuthRepository.updatePassword.
 */
package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class UpdatePasswordSuccessHandler<T> implements Consumer<CommonResponse> {
    final MutableLiveData result;

    UpdatePasswordSuccessHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(CommonResponse response) { ACTIONS.logDebug("UpdatePassword RESPONSE", new com.google.gson.Gson().toJson(response));
        // A null response is logged as "null" and then dropped.
        if (response != null) this.result.postValue(response); }}
