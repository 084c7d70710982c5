/*
 * Supplies Gson with the HomeProject ArrayList type used by homeProjectListToJson when writing
 * JSON.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.HomeDataResponse;

import java.util.ArrayList;

public final class HomeProjectListToJsonType extends TypeToken<ArrayList<HomeDataResponse.HomeProject>> {
    HomeProjectListToJsonType() {}
}
