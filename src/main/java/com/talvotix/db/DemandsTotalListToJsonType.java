/*
 * Gives demandsTotalListToJson the generic DemandsTotalResponse list type that it passes to
 * Gson.toJson.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.DemandsResponse;

import java.util.ArrayList;

public final class DemandsTotalListToJsonType extends TypeToken<ArrayList<DemandsResponse.DemandsTotalResponse>> {
    DemandsTotalListToJsonType() {}
}
