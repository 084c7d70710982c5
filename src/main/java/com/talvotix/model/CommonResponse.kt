/*
 * Message and status pair that Gson reads from the "message" and "status" keys.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class CommonResponse(
        @SerializedName("message") val message: String = "",
        @SerializedName("status") val status: String = ""
)
