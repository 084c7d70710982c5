/*
 * Retains ArrayList<ProjectDetailResponse.GalleryItem> past erasure for galleryListFromJson, so
 * parsed elements are GalleryItem objects.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.ProjectDetailResponse;

import java.util.ArrayList;

public final class GalleryListFromJsonType extends TypeToken<ArrayList<ProjectDetailResponse.GalleryItem>> {
    GalleryListFromJsonType() {}
}
