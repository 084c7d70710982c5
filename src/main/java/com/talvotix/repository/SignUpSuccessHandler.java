package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import androidx.lifecycle.p;

import com.talvotix.model.SignupWIthMobileNoResponse;

/**
 * Forwards a non-null sign-up response. A null body is only logged.
 */
final class SignUpSuccessHandler<T> implements a.b.d.d_2<SignupWIthMobileNoResponse> {
    final p result;
    SignUpSuccessHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(SignupWIthMobileNoResponse response) {
         ACTIONS.logDebug("SignUpWithMobileNo RESPONSE",  (new com.google.a.e()).a(response));
        // A null response means observers receive nothing.
        if (response != null) this.result.a(response);}}
