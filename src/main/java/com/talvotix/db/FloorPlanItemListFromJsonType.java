/*
 * Captures ArrayList<FloorPlan.DItem> so floorPlanItemListFromJson gets typed DItem elements from
 * Gson.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.FloorPlan;

import java.util.ArrayList;

public final class FloorPlanItemListFromJsonType extends TypeToken<ArrayList<FloorPlan.DItem>> {
    FloorPlanItemListFromJsonType() {}
}
