/*
 * Wraps a reply as status and message strings plus a SetPasswordResult payload, each mapped from
 * its JSON key.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class SetPasswordResponse(

    @field:SerializedName("result")
    val result: SetPasswordResult = SetPasswordResult(),

    @field:SerializedName("status")
    val status: String = "",

    @field:SerializedName("message")
    val message: String = ""
)
