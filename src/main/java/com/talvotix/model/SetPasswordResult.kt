/*
 * Holds the payload of SetPasswordResponse: contact strings and two project lists, decoded by Gson
 * through SerializedName keys.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty and may be null, but only project may also hold null elements,
 * because totalProject declares a non-null element type.
 */
data class SetPasswordResult(

    @field:SerializedName("RMMobileNo")
    val rMMobileNo: String = "",

    @field:SerializedName("RMEmailID")
    val rMEmailID: String = "",

    @field:SerializedName("Project")
    val project: List<ProjectItem?>? = ArrayList(),

    @field:SerializedName("TotalProject")
    val totalProject: List<TotalProjectItem>? = ArrayList(),

    @field:SerializedName("Street")
    val street: String = "",

    @field:SerializedName("RMName")
    val rMName: String = "",

    @field:SerializedName("Name")
    val name: String = ""
)
