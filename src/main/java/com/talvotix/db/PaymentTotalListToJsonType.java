/*
 * Provides paymentTotalListToJson with the PaymentDetailsTotalResponse ArrayList type for
 * Gson.toJson.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.ArrayList;

public final class PaymentTotalListToJsonType extends TypeToken<ArrayList<PaymentDetailsResponse.PaymentDetailsTotalResponse>> {
    PaymentTotalListToJsonType() {}
}
