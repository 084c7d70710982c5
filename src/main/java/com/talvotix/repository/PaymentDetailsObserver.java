/*
 * Observer that observePaymentDetails attaches to the PaymentDao's findById LiveData for one
 * customerNo. apiName and dbListener are fixed at construction, so every emission from that
 * registration goes to the same ApiCallback under the same name.
 */
package com.talvotix.repository;

import androidx.lifecycle.Observer;

import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.listener.ApiCallback;

/**
 * Relays each PaymentDetailsResponse as emitted, null included, to onPaymentDetailsLoaded, tagged
 * with the construction-time apiName.
 */
public final class PaymentDetailsObserver implements Observer<PaymentDetailsResponse> {
    final String apiName;
    final ApiCallback dbListener;

    PaymentDetailsObserver(ApiCallback dbListener, String apiName) {
        this.dbListener = dbListener;
        this.apiName = apiName;
    }

    @Override
    public void onChanged(PaymentDetailsResponse paymentDetailsResponse) {
        this.dbListener.onPaymentDetailsLoaded(paymentDetailsResponse, this.apiName);
    }
}
