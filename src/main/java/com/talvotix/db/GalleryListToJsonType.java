/*
 * Passes the GalleryItem list type to Gson in galleryListToJson, which creates a fresh instance on
 * each call.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectDetailResponse;

import java.util.ArrayList;

public final class GalleryListToJsonType extends TypeToken<ArrayList<ProjectDetailResponse.GalleryItem>> {
    GalleryListToJsonType() {}
}
