package com.talvotix.repository;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import com.talvotix.listener.ApiCallback;

/**
 * Ignores the result value entirely and reports only apiName through onSaved.
 */
final class PaymentDetailsSaveListener<T> implements Consumer<Unit> {
    final String apiName;
    final ApiCallback dbListener;

    PaymentDetailsSaveListener(ApiCallback apiCallback, String str) {
        this.dbListener = apiCallback;
        this.apiName = str;
    }

    @Override
    public final void accept(Unit result) {
        this.dbListener.onSaved(this.apiName);
    }
}
