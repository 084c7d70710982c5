/*
 * Holds one project entry decoded from JSON by Gson, with each JSON key mapped to its property
 * through SerializedName on the backing field.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a String, including the price and coordinates, so callers must parse them
 * before doing arithmetic; each one defaults to an empty string.
 */
data class LoginTotalProjectItem(

    @field:SerializedName("ProjectName")
    val projectName: String = "",

    @field:SerializedName("ProjectID")
    val projectID: String = "",

    @field:SerializedName("StartingPrice")
    val startingPrice: String = "",

    @field:SerializedName("Latitude")
    val latitude: String = "",

    @field:SerializedName("Image")
    val image: String = "",

    @field:SerializedName("Longitude")
    val longitude: String = "",

    @field:SerializedName("ProjectConfiguration")
    val projectConfiguration: String = "",

    @field:SerializedName("Location")
    val location: String = ""
)
