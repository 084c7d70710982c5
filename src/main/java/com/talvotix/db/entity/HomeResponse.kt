/*
 * Bundles a HomeDataResponse result with status, status code and message text, all with defaults.
 */
package com.talvotix.db.entity

data class HomeResponse (
    val id:Int = 3,
    var result: HomeDataResponse = HomeDataResponse(),
    var status:String = "",
    var statusCode:String = "",
    var message:String = ""
)
