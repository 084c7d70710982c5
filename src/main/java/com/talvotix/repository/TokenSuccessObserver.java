/*
 * Logs each token response as JSON and posts it to the live data from
 * ReferralTokenRepository.fetchToken.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvotix.db.entity.TokenResponse;
import com.talvotix.utils.UiUtils;

import io.reactivex.functions.Consumer;

final class TokenSuccessObserver<T> implements Consumer<TokenResponse> {

    final MutableLiveData liveData;

    TokenSuccessObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(TokenResponse response) {
        UiUtils.UiActions uiActions = UiUtils.ACTIONS;
        String json = (new Gson()).toJson(response);
        uiActions.logDebug("token RESPONSE", json);
        // This is the only path that fills the token live data, because failures go to
        // SilentErrorObserver, which posts nothing.
        if (response != null) {
            liveData.postValue(response);
        }

    }
}
