/*
 * Provides the DItem list type that floorPlanItemListToJson hands to Gson.toJson.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.FloorPlan;

import java.util.ArrayList;

public final class FloorPlanItemListToJsonType extends TypeToken<ArrayList<FloorPlan.DItem>> {
    FloorPlanItemListToJsonType() {}
}
