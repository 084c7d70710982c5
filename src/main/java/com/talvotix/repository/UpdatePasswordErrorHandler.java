package com.talvotix.repository;

import androidx.lifecycle.p;

import com.talvotix.model.CommonResponse;

/**
 * Every failure cause is reported as the same time-out message.
 */
final class UpdatePasswordErrorHandler<T> implements a.b.d.d_2<Throwable> {
    final p result;
    UpdatePasswordErrorHandler(p var1) {this.result = var1;}

    @Override
    public final void a(Throwable e) { if (e != null) e.printStackTrace();
        // Posted unconditionally, after the optional stack trace.
        result.a(new CommonResponse(null, "Sorry! Time out. Please try again later.", 1, null)); }}
