/*
 * Logs each payment details response as JSON and posts it to the live data from
 * fetchPaymentDetails.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.utils.UiUtils;

import io.reactivex.functions.Consumer;

final class PaymentSuccessObserver<T> implements Consumer<PaymentDetailsResponse> {

    final MutableLiveData liveData;

    PaymentSuccessObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(PaymentDetailsResponse response) {
        UiUtils.UiActions uiActions = UiUtils.ACTIONS;
        String json = (new Gson()).toJson(response);
        uiActions.logDebug("GetPaymentDetails RESPONSE", json);
        // Only non-null responses are posted. The debug log above still records a null response,
        // because Gson writes it as the text null.
        if (response != null) {
            liveData.postValue(response);
        }

    }
}
