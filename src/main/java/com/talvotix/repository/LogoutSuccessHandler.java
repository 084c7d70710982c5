package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Passes a non-null logout response to the holder. A null response is only logged.
 */
final class LogoutSuccessHandler<T> implements a.b.d.d_2<CommonResponse> {
    final p result;

    LogoutSuccessHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(CommonResponse response) {
        // A null response leaves the holder unchanged.
        ACTIONS.logDebug("Logout RESPONSE", new com.google.a.e().a(response));if (response != null) {
            this.result.a(response);
        }
    }
}
