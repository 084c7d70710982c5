/*
 * Logs each demand reports response as JSON through Gson and posts it to the live data handed in
 * by DashboardRepository.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.utils.UiUtils;

import io.reactivex.functions.Consumer;

final class DemandsSuccessObserver<T> implements Consumer<DemandsResponse> {

    final MutableLiveData liveData;

    DemandsSuccessObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(DemandsResponse response) {
        UiUtils.UiActions uiActions = UiUtils.ACTIONS;
        String json = (new Gson()).toJson(response);
        uiActions.logDebug("GeDemandReports RESPONSE", json);
        // A null response is logged but never posted, which leaves the live data unchanged.
        if (response != null) {
            liveData.postValue(response);
        }

    }
}
