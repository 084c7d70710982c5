/*
 * Models a payment details result with per-item rows (title, billing amount, agreement value,
 * percentage) and a separate Total list of subtotal and percentage rows. All values are held as
 * strings.
 */
package com.talvotix.db.entity

data class PaymentDetailsResponse(
    var id: String = "7",
    var result: ArrayList<PaymentDetailsDataResponse> = arrayListOf(),
    var Total: ArrayList<PaymentDetailsTotalResponse> = arrayListOf(),
    var status: String = "",
    var message: String = ""
) {
    data class PaymentDetailsDataResponse(
        val Title: String = "",
        val BillingAmount: String = "",
        val AgreementValue: String = "",
        val PErcentage: String = ""
    )

    data class PaymentDetailsTotalResponse(
        val SubTotal: String = "",
        val Percentage: String = "",
    )
}
