/*
 * Preserves ArrayList<ProjectListingResult.ConstructionUpdateItem> at runtime so
 * constructionUpdateListFromJson yields typed update items rather than generic maps.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectListingResult;

import java.util.ArrayList;

public final class ConstructionUpdateListFromJsonType extends TypeToken<ArrayList<ProjectListingResult.ConstructionUpdateItem>> {
    ConstructionUpdateListFromJsonType() {}
}
