package com.talvotix.repository;

import androidx.lifecycle.p;

import com.talvotix.model.SignupWIthMobileNoResponse;

/**
 * Every sign-up failure becomes one fixed time-out response.
 */
final class SignUpErrorHandler<T> implements a.b.d.d_2<Throwable> {
    final p result;
    SignUpErrorHandler(p var1) {this.result = var1;}

    @Override
    public final void a(Throwable e) { if (e != null) {e.printStackTrace();
        }
        // Posted even when e is null, so observers always hear back.
        result.a(new SignupWIthMobileNoResponse(null, "Sorry! Time out. Please try again later.",null,5, null));}}
