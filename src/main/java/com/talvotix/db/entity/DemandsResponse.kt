/*
 * Holds a demands response as plain data: per-invoice rows, total rows, a status and a message.
 * Every amount is kept as a string, and every property has a default, so the class can be built
 * without arguments.
 */
package com.talvotix.db.entity

import java.util.ArrayList

data class DemandsResponse(
    var id: String = "7",
    var result: ArrayList<DemandsDataResponse> = arrayListOf(),
    var Total: ArrayList<DemandsTotalResponse> = arrayListOf(),
    var status: String = "",
    var message: String = "",
) {
    data class DemandsDataResponse(
        val Title: String = "",
        val InvoiceNo: String = "",
        val BaseAmount: String = "",
        val Taxes: String = "",
        val TDS: String = "",
        val Total: String = "",
    
    )
    data class DemandsTotalResponse(
        val BaseAmount: String = "",
        val Taxes: String = "",
        val TDS: String = "",
        val Subtotal: String = ""
    )

}
