package com.talvotix.repository;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Any error, whatever its cause, is reported as a time-out CommonResponse.
 */
final class VerifyOtpErrorHandler<T> implements a.b.d.d_2<Throwable> {
    final p result;
    VerifyOtpErrorHandler(p var1) {this.result = var1;}

    @Override
    public final void a(Throwable e) {
        if (e != null) e.printStackTrace();
            // Runs unconditionally, whether or not e is null.
            result.a(new CommonResponse(null, "Sorry! Time out. Please try again later.", 1, null));}}
