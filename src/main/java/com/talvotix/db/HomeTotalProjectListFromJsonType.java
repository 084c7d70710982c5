/*
 * Preserves ArrayList<HomeDataResponse.HomeTotalProject> at runtime so
 * homeTotalProjectListFromJson builds HomeTotalProject objects from JSON arrays.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.HomeDataResponse;

import java.util.ArrayList;

public final class HomeTotalProjectListFromJsonType extends TypeToken<ArrayList<HomeDataResponse.HomeTotalProject>> {
    HomeTotalProjectListFromJsonType() {}
}
