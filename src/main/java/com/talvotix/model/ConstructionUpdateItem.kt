/*
 * One construction update that Gson maps from capitalized JSON keys. Unlike the string fields, the
 * image list is nullable and has no default.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class ConstructionUpdateItem(
        @SerializedName("ProjectID")
        val projectID: String = "",
        @SerializedName("CreatedDate")
        val createdDate: String = "",
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("ImageList")
        val imageList: List<ImageListItem>?
)
