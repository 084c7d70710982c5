/*
 * Gives Gson.toJson the generic type of an AllItem ArrayList through getType(), for
 * allItemListToJson.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectListingResult;

import java.util.ArrayList;

public final class AllItemListToJsonType extends TypeToken<ArrayList<ProjectListingResult.AllItem>> {
    AllItemListToJsonType() {}
}
