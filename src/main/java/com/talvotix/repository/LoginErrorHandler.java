package com.talvotix.repository;

import androidx.lifecycle.p;

import com.talvotix.db.entity.HomeResponse;

/**
 * Every failure, not only time-outs, becomes the same time-out placeholder.
 */
final class LoginErrorHandler<T> implements a.b.d.d_2<Throwable> {
    final p result;

    LoginErrorHandler(p var1) {
        this.result = var1;
    }

    @Override
    public final void a(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // Uses the same placeholder arguments as SetPasswordErrorHandler.
        result.a(new HomeResponse(0, null, "Sorry! Time out. Please try again later.", null, null, 27, null));
    }
}
