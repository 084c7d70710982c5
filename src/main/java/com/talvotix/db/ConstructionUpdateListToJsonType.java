/*
 * Lets constructionUpdateListToJson pass Gson the exact ConstructionUpdateItem list type instead
 * of relying on the runtime class alone.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectListingResult;

import java.util.ArrayList;

public final class ConstructionUpdateListToJsonType extends TypeToken<ArrayList<ProjectListingResult.ConstructionUpdateItem>> {
    ConstructionUpdateListToJsonType() {}
}
