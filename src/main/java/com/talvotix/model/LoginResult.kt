/*
 * Carries the relationship manager's contact details, a street, a name and two project lists,
 * mapped from JSON keys using Gson.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

/**
 * Both project lists are nullable, so callers must handle null as well as the empty defaults.
 */
data class LoginResult(

        @SerializedName("RMMobileNo")
        val rMMobileNo: String = "",

        @SerializedName("RMEmailID")
        val rMEmailID: String = "",

        @SerializedName("Project")
        val project: List<LoginProjectItem>? = ArrayList(),

        @SerializedName("TotalProject")
        val totalProject: List<LoginTotalProjectItem>? = ArrayList(),

        @SerializedName("Street")
        val street: String = "",

        @SerializedName("RMName")
        val rMName: String = "",

        @SerializedName("Name")
        val name: String = ""
)
