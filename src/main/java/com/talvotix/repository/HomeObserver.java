/*
 * Observer that observeHome attaches to the HomeDao's findAll LiveData. Its fields are fixed at
 * construction, so every emission for that registration carries the same apiName and reaches the
 * same ApiCallback.
 */
package com.talvotix.repository;

import androidx.lifecycle.Observer;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.listener.ApiCallback;

/**
 * Forwards every emitted HomeResponse, null included, to onHomeLoaded tagged with apiName.
 */
public final class HomeObserver implements Observer<HomeResponse> {
    final String apiName;
    final ApiCallback dbListener;

    HomeObserver(ApiCallback dbListener, String apiName) {
        this.dbListener = dbListener;
        this.apiName = apiName;
    }

    @Override
    public void onChanged(HomeResponse homeResponse) {
        this.dbListener.onHomeLoaded(homeResponse, this.apiName);
    }
}
