/*
 * Supplies the DemandsDataResponse list type to Gson when demandsListToJson serializes a list.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.DemandsResponse;

import java.util.ArrayList;

public final class DemandsDataListToJsonType extends TypeToken<ArrayList<DemandsResponse.DemandsDataResponse>> {
    DemandsDataListToJsonType() {}
}
