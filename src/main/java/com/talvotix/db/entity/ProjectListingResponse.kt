/*
 * Gson-mapped project list reply with the listing result, status and message; the unannotated id
 * maps by its own field name.
 */
package com.talvotix.db.entity

import com.google.gson.annotations.SerializedName

data class ProjectListingResponse (
    var id : Int = 3,
    @SerializedName("result")
    var projectListingResult: ProjectListingResult = ProjectListingResult(),
    @SerializedName("status")
    var status : String = "",
    @SerializedName("message")
    var message : String = ""
)
