/*
 * Logs each referral lead response as JSON and posts it to the live data from
 * ReferralTokenRepository.createReferralLead.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvotix.db.entity.CreateReferralResponse;
import com.talvotix.utils.UiUtils;

import io.reactivex.functions.Consumer;

final class ReferralSuccessObserver<T> implements Consumer<CreateReferralResponse> {

    final MutableLiveData liveData;

    ReferralSuccessObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(CreateReferralResponse response) {
        UiUtils.UiActions uiActions = UiUtils.ACTIONS;
        String json = (new Gson()).toJson(response);
        uiActions.logDebug("CreateReferralLead RESPONSE", json);
        // Failures never reach this class. The inline error consumer in createReferralLead posts a
        // response built from the error to the same live data.
        if (response != null) {
            liveData.postValue(response);
        }

    }
}
