/*
 * Carries one project for a customer as decoded by Gson, pairing the project and customer
 * identifiers with a list of construction updates.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

/**
 * Only constructionUpdate has no default, and it may be null or hold null entries, so readers must
 * check both the list and each element.
 */
data class ProjectItem(

    @field:SerializedName("ProjectDisplayName")
    val projectDisplayName: String = "",

    @field:SerializedName("ConstructionUpdate")
    val constructionUpdate: List<ConstructionUpdateItem?>?,

    @field:SerializedName("ProjectName")
    val projectName: String = "",

    @field:SerializedName("ProjectID")
    val projectID: String = "",

    @field:SerializedName("CustomerID")
    val customerID: String = "",

    @field:SerializedName("CustomerName")
    val customerName: String = "",

    @field:SerializedName("CustomerNo")
    val customerNo: String = ""
)
