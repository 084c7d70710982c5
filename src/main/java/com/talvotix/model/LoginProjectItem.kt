/*
 * Describes one project in the login reply, with its customer identity and its construction
 * updates, mapped from JSON keys using Gson.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor;
 * constructionUpdate is nullable and needs a null check.
 */
data class LoginProjectItem(

        @SerializedName("ProjectDisplayName")
        val projectDisplayName: String = "",

        @SerializedName("ConstructionUpdate")
        val constructionUpdate: List<LoginConstructionUpdateItem>? = ArrayList(),

        @SerializedName("ProjectName")
        val projectName: String = "",

        @SerializedName("ProjectID")
        val projectID: String = "",

        @SerializedName("CustomerID")
        val customerID: String = "",

        @SerializedName("CustomerName")
        val customerName: String = "",

        @SerializedName("CustomerNo")
        val customerNo: String = ""
)
