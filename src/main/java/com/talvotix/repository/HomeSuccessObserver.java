/*
 * Logs the home response as JSON and posts it to the repository's live data.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.utils.UiUtils;

import io.reactivex.functions.Consumer;

final class HomeSuccessObserver<T> implements Consumer<HomeResponse> {

    final MutableLiveData liveData;

    HomeSuccessObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(HomeResponse response) {
        UiUtils.UiActions uiActions = UiUtils.ACTIONS;
        String json = (new Gson()).toJson(response);
        uiActions.logDebug("HomePage RESPONSE", json);
        // Serialisation happens before this check, so a null response is still logged, and only
        // non-null ones reach observers.
        if (response != null) {
            liveData.postValue(response);
        }

    }
}
