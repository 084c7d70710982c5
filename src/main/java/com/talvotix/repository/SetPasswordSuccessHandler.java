package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import androidx.lifecycle.p;

import com.talvotix.db.entity.HomeResponse;

/**
 * Logs the serialized response and forwards it only when it is non-null.
 */
final class SetPasswordSuccessHandler<T> implements a.b.d.d_2<HomeResponse> {
    final p result;
    SetPasswordSuccessHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(HomeResponse response) {
        ACTIONS.logDebug("SetPassword RESPONSE", (new com.google.a.e()).a(response));
        // A null response leaves observers waiting with no value.
        if (response != null) {this.result.a(response);}}}
