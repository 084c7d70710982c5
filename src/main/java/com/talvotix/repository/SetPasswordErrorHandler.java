package com.talvotix.repository;

import androidx.lifecycle.p;

import com.talvotix.db.entity.HomeResponse;

/**
 * Replaces any error with a HomeResponse placeholder that carries the time-out text.
 */
final class SetPasswordErrorHandler<T> implements a.b.d.d_2<Throwable> {
    final p result;

    SetPasswordErrorHandler(p var1) { this.result = var1; }

    @Override
    public final void a(Throwable e) {
        if (e != null) e.printStackTrace();
        // Arguments match LoginErrorHandler, so both failures look the same to callers.
        result.a(new HomeResponse(0, null, "Sorry! Time out. Please try again later.", null, null, 27, null));
    }}
