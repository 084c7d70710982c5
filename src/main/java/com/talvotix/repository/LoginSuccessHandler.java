package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import androidx.lifecycle.p;

import com.talvotix.db.entity.HomeResponse;

/**
 * Forwards a non-null login response. Observers see nothing if the body is null.
 */
final class LoginSuccessHandler<T> implements a.b.d.d_2<HomeResponse> {
    final p result;

    LoginSuccessHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(HomeResponse response) {
        ACTIONS.logDebug("LoginwithMobileNo RESPONSE", new com.google.a.e().a(response));
        // A null body is logged but not posted.
        if (response != null) {
            this.result.a(response);
        }
    }
}
