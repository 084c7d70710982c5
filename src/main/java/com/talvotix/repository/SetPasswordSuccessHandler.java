/*
 * Logs the set-password HomeResponse as JSON and posts it to the waiting LiveData.
 */
package com.talvotix.repository;

import static com.talvotix.utils.UiUtils.ACTIONS;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;

import io.reactivex.functions.Consumer;

final class SetPasswordSuccessHandler<T> implements Consumer<HomeResponse> {
    final MutableLiveData result;
    SetPasswordSuccessHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(HomeResponse response) {
        ACTIONS.logDebug("SetPassword RESPONSE", (new com.google.gson.Gson()).toJson(response));
        // Skipping null leaves the LiveData for this call without a value, so its observers
        // receive nothing.
        if (response != null) {this.result.postValue(response);}}}
