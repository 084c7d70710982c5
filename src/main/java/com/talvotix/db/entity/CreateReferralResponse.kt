/*
 * Carries the outcome of creating a referral: a return code, a message that can be changed later,
 * and an optional nested record of details.
 */
package com.talvotix.db.entity

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class CreateReferralResponse(
        val returnCode: Int = 1,
        var message: String = "",
        val l: L_Referrerral? = null
) {
    /**
     * Holds contact and project fields as strings, each defaulting to empty.
     */
    data class L_Referrerral(val sfdcId: String = "",
                             val projectName: String = "",
                             val mobilenumber: String = "",
                             val lastName: String = "",
                             val firstName: String = "",
                             val emailId: String = "",
                             val CustomerCode: String = "")
}
