/*
 * Holds a referral response made of a numeric return code, a message that can be changed after
 * creation, and an optional list of referral records. Every parameter has a default, so it can be
 * built with no arguments, and the list defaults to null rather than empty.
 */
package com.talvotix.db.entity

data class GetReferralResponse(
    val id: Int = 3,
    val returnCode: Int = 1,
    var message: String = "",
    val ll: ArrayList<LL_Referrerral>? = null
) {
    /**
     * Each referral record's fields all default to empty strings rather than null.
     */
    data class LL_Referrerral(
        val sfdcId: String = "",
        val referralStatus: String = "",
        val referralDate: String = "",
        val projectName: String = "",
        val mobilenumber: String = "",
        val lastName: String = "",
        val firstName: String = "",
        val emailId: String = "",
        val CustomerCode: String = ""

    )

}
