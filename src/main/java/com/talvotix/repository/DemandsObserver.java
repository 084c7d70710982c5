/*
 * Adapts the ApiCallback to LiveData's Observer interface for demands. Both fields are set once by
 * the package-private constructor, which observeDemands calls, and onChanged passes each value
 * straight through without filtering.
 */
package com.talvotix.repository;

import androidx.lifecycle.Observer;

import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.listener.ApiCallback;

/**
 * Forwards every emitted DemandsResponse, null included, to onDemandsLoaded tagged with apiName.
 */
public final class DemandsObserver implements Observer<DemandsResponse> {
    final String apiName;
    final ApiCallback dbListener;

    DemandsObserver(ApiCallback dbListener, String apiName) {
        this.dbListener = dbListener;
        this.apiName = apiName;
    }

    @Override
    public void onChanged(DemandsResponse demandsResponse) {
        this.dbListener.onDemandsLoaded(demandsResponse, this.apiName);
    }
}
