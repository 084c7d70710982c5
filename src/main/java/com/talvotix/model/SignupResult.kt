/*
 * Holds one signup record's customer details, which Gson reads from capitalized JSON keys such as
 * "MobileNo" into camel-case string properties.
 */
package com.talvotix.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON stays an empty string.
 */
data class SignupResult(

	@field:SerializedName("MobileNo")
	val mobileNo: String = "",

	@field:SerializedName("EmailID")
	val emailID: String = "",

	@field:SerializedName("MaritalStatus")
	val maritalStatus: String = "",

	@field:SerializedName("DOB")
	val dob: String = "",

	@field:SerializedName("OTP")
	val otp: String = "",

	@field:SerializedName("CustomerID")
	val customerID: String = "",

	@field:SerializedName("CustomerNo")
	val customerNo: String = "",

	@field:SerializedName("AltMobileNo")
	val altMobileNo: String = "",

	@field:SerializedName("Name")
	val name: String = ""
)
