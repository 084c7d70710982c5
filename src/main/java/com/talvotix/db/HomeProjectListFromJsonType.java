/*
 * Captures the HomeDataResponse.HomeProject list type so homeProjectListFromJson returns
 * HomeProject elements, not generic maps.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.HomeDataResponse;

import java.util.ArrayList;

public final class HomeProjectListFromJsonType extends TypeToken<ArrayList<HomeDataResponse.HomeProject>> {
    HomeProjectListFromJsonType() {}
}
