/*
 * Hands Gson the HomeTotalProject list type in homeTotalProjectListToJson; instances can only be
 * created within this package.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.HomeDataResponse;

import java.util.ArrayList;

public final class HomeTotalProjectListToJsonType extends TypeToken<ArrayList<HomeDataResponse.HomeTotalProject>> {
    HomeTotalProjectListToJsonType() {}
}
