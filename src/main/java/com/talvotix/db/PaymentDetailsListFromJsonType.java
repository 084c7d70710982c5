/*
 * Captures ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse> so
 * paymentDetailsListFromJson gets typed payment entries from Gson.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.ArrayList;

public final class PaymentDetailsListFromJsonType extends TypeToken<ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse>> {
    PaymentDetailsListFromJsonType() {}
}
