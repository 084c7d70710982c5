/*
 * Supplies the PaymentDetailsDataResponse list type that paymentDetailsListToJson passes to Gson
 * when serializing.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.ArrayList;

public final class PaymentDetailsListToJsonType extends TypeToken<ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse>> {
    PaymentDetailsListToJsonType() {}
}
