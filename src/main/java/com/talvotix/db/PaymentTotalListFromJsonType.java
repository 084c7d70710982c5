/*
 * Preserves the PaymentDetailsTotalResponse element type past erasure so paymentTotalListFromJson
 * returns typed totals.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.ArrayList;

public final class PaymentTotalListFromJsonType extends TypeToken<ArrayList<PaymentDetailsResponse.PaymentDetailsTotalResponse>> {
    PaymentTotalListFromJsonType() {}
}
