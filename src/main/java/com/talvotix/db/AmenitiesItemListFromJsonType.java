/*
 * Captures ArrayList<ProjectDetailResult.AmenitiesItem> as a TypeToken so amenitiesListFromJson
 * can deserialize typed amenity elements.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectDetailResult;

import java.util.ArrayList;

public final class AmenitiesItemListFromJsonType extends TypeToken<ArrayList<ProjectDetailResult.AmenitiesItem>> {
    AmenitiesItemListFromJsonType() {}
}
