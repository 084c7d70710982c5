/*
 * Describes one project entry that Gson parses from JSON, with its name, ID, location,
 * configuration, image and starting price.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class TotalProjectItem(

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
