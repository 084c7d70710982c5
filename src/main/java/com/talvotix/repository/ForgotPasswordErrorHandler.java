package com.talvotix.repository;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Treats every failure as a time-out, whatever its cause, and always posts a placeholder.
 */
final class ForgotPasswordErrorHandler<T> implements a.b.d.d_2<Throwable> {
    final p result;

    ForgotPasswordErrorHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // Sent even when e is null, so observers always receive exactly one reply.
        result.a(new CommonResponse(null, "Sorry! Time out. Please try again later.", 1, null));
    }
}
