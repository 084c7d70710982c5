/*
 * Pins ArrayList of ProjectListingResult.AllItem past erasure so Gson's fromJson builds AllItem
 * elements, not maps.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectListingResult;

import java.util.ArrayList;

public final class AllItemListFromJsonType extends TypeToken<ArrayList<ProjectListingResult.AllItem>> {
    AllItemListFromJsonType() {}
}
