package com.talvotix.repository;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Maps any error to the fixed time-out CommonResponse.
 */
final class LogoutErrorHandler<T> implements a.b.d.d_2<Throwable> {
    final p result;
    LogoutErrorHandler(p var1) {this.result = var1;}
    @Override
    public final void a(Throwable e) {if (e != null) e.printStackTrace();
        // Posted even when e is null.
        result.a(new CommonResponse(null, "Sorry! Time out. Please try again later.", 1, null));}
}
