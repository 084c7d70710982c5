/*
 * Carries the AmenitiesItem list type for amenitiesListToJson; its package-private constructor
 * keeps instantiation within this package.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectDetailResult;

import java.util.ArrayList;

public final class AmenitiesItemListToJsonType extends TypeToken<ArrayList<ProjectDetailResult.AmenitiesItem>> {
    AmenitiesItemListToJsonType() {}
}
