package com.talvotix.repository;

import static com.talvotix.utils.UiActions.ACTIONS;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Logs the serialized OTP response, then forwards it only when it is non-null.
 */
final class VerifyOtpSuccessHandler<T> implements a.b.d.d_2<CommonResponse> {
    final p result;

    VerifyOtpSuccessHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(CommonResponse response) {
        ACTIONS.logDebug("VerifyOTP RESPONSE",  (new com.google.a.e()).a(response));
        // A null body is not posted.
        if (response != null) {
            this.result.a(response);
        }
    }
}
