/*
 * Wraps a single image string read from the JSON key ConstructionImage1.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class LoginImageListItem(

        @SerializedName("ConstructionImage1")
        val constructionImage: String = ""
)
