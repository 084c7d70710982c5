package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Serializes the response for the debug log, then forwards it only when it is non-null.
 */
final class UpdatePasswordSuccessHandler<T> implements a.b.d.d_2<CommonResponse> {
    final p result;

    UpdatePasswordSuccessHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(CommonResponse response) { ACTIONS.logDebug("UpdatePassword RESPONSE", new com.google.a.e().a(response));
        // With a null response no value is posted at all.
        if (response != null) this.result.a(response); }}
