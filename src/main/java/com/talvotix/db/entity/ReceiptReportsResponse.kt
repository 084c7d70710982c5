/*
 * Holds a receipt report reply: an id, status and message around two lists, with row entries in
 * result and summary figures in Total. All values are Strings with defaults.
 */
package com.talvotix.db.entity

data class ReceiptReportsResponse(
    var id: String = "7",
    var result: ArrayList<ReceiptReportsDataResponse> = ArrayList(),
    var Total: ArrayList<ReceiptReportsTotalResponse> = ArrayList(),
    var status: String = "",
    var message: String = "",

    ) {
    data class ReceiptReportsDataResponse(
        val ReceiptNo: String="",
        val InstrumentNo: String="",
        val InstrumentDate: String="",
        val Amount: String="",
        val BaseValue: String="",
        val Taxes: String="",
        val TDS: String="",
        val OtherCharges: String="",
        val Other: String="",
        val Towords: String="",

        )

    /**
     * One summary line. Its figures match the row fields, but SubTotal takes the place of Amount,
     * and it has no receipt, instrument or Towords fields.
     */
    data class ReceiptReportsTotalResponse(
        val SubTotal: String="",
        val BaseValue: String="",
        val Taxes: String="",
        val TDS: String="",
        val OtherCharges: String="",
        val Other: String="",
    )
}
