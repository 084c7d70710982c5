/*
 * Anchors the DemandsDataResponse element type for demandsListFromJson, since a plain ArrayList
 * class would lose it.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.DemandsResponse;

import java.util.ArrayList;

public final class DemandsDataListFromJsonType extends TypeToken<ArrayList<DemandsResponse.DemandsDataResponse>> {
    DemandsDataListFromJsonType() {}
}
