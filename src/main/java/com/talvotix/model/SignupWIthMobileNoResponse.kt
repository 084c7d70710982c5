/*
 * Wraps a signup reply's status, message and nested SignupResult, each defaulting to empty when
 * the JSON omits it.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

data class SignupWIthMobileNoResponse(

	@field:SerializedName("result")
	val result: SignupResult = SignupResult(),

	@field:SerializedName("status")
	val status: String = "",

	@field:SerializedName("message")
	val message: String = ""
)
