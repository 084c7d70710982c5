/*
 * Holds an access token reply as Strings, each defaulting to empty, so it can be built with no
 * arguments.
 */
package com.talvotix.db.entity

data class TokenResponse(

    var access_token: String= "",
    var instance_url: String="",

    var id: String = "",
    var token_type: String = "",
    var issued_at: String = "",
    var signature: String = "",

    ) {
}
