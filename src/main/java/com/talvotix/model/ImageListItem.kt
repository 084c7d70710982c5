/*
 * Wraps one image string, read from the "ConstructionImage1" JSON key.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class ImageListItem(
        @SerializedName("ConstructionImage1")
        val constructionImage: String = ""
)
