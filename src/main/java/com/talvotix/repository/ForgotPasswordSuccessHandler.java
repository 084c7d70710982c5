package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Forwards a non-null response to the shared holder. A null response is logged but never
 * delivered.
 */
final class ForgotPasswordSuccessHandler<T> implements a.b.d.d_2<CommonResponse> {
    final p result;
    ForgotPasswordSuccessHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(CommonResponse response) {
        ACTIONS.logDebug("ForgotPassword RESPONSE", new com.google.a.e().a(response));
        // Without this check a null would reach observers as a value.
        if (response != null) {
            this.result.a(response);
        }
    }
}
