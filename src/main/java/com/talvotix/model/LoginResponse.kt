/*
 * Top-level login reply holding a status, a message and the result body, all mapped from JSON keys
 * by Gson.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(

        @SerializedName("result")
        val result: LoginResult = LoginResult(),

        @SerializedName("status")
        val status: String = "",

        @SerializedName("message")
        val message: String = ""
)
