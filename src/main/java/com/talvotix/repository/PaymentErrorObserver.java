/*
 * Posts a PaymentDetailsResponse with status "7", two empty lists and a timeout message whenever
 * the payment details call fails. The caller's live data is therefore filled on error as well as
 * on success.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

final class PaymentErrorObserver<T> implements Consumer<Throwable> {

    final MutableLiveData liveData;

    PaymentErrorObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

        liveData.postValue(new PaymentDetailsResponse("7", new ArrayList<>(), new ArrayList<>(), "", "Sorry! Time out. Please try again later."));
    }
}
