/*
 * Maps one titled, dated construction update of a project, with its images, from JSON keys using
 * Gson.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

/**
 * Callers must treat a null imageList the same way as an empty one.
 */
data class LoginConstructionUpdateItem(

        @SerializedName("ProjectID")
        val projectID: String = "",

        @SerializedName("CreatedDate")
        val createdDate: String = "",

        @SerializedName("Title")
        val title: String = "",

        @SerializedName("ImageList")
        val imageList: List<LoginImageListItem>? = ArrayList()
)
