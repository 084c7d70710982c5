/*
 * Holds a home-screen payload as nested data classes: personal details plus referral terms at the
 * top, a list of customer-linked project records with payment and construction detail, and a list
 * of project summaries with price and location. Every property has a default, so each class can be
 * built with no arguments. Strings default to empty and lists to null, so readers must null-check
 * the lists.
 */
package com.talvotix.db.entity

/**
 * TotalProject is the only var here, so it alone can be reassigned after construction; equals,
 * hashCode and copy still include it.
 */
data class HomeDataResponse(
    val Name: String = "",
    val MobileNo: String = "",
    val AltMobileNo: String = "",
    val DOB: String = "",
    val MaritalStatus: String = "",
    val Street: String = "",
    val ContactNo: String = "",
    val ReferalTnC: String = "",
    val ReferalDisclaimer: String = "",
    val Project: ArrayList<HomeProject>? = null,
    var TotalProject: ArrayList<HomeTotalProject>? = null
) {
    /**
     * ConstructionUpdate uses the item type from ProjectListingResult, not the nested class below.
     * PaymentDetails is non-null and falls back to an instance whose fields are all empty.
     */
    data class HomeProject(
        val CustomerID: String = "",
        val CustomerNo: String = "",
        val CustomerName: String = "",
        val CustomerMobileNo: String = "",
        val CustomerEmailID: String = "",
        val ProjectID: String = "",
        val ProjectName: String = "",
        val ProjectDisplayName: String = "",
        val Floor: String = "",
        val CityName: String = "",
        val MaterialDescription: String = "",
        val Image: String = "",
        val RMName: String = "",
        val RMMobileNo: String = "",
        val RMEmailID: String = "",
        val ConstructionUpdate: ArrayList<ProjectListingResult.ConstructionUpdateItem>? = null,
        val PaymentDetails: HomeProjectPaymentDetails = HomeProjectPaymentDetails()
    ) {
        /**
         * Amounts and percentages are strings, so arithmetic needs parsing first, and the empty
         * default will not parse as a number.
         */
        data class HomeProjectPaymentDetails(
            val AgreementValue: String = "",
            val NextPayment: String = "",
            val TotalPaid: String = "",
            val Percentage: String = "",
            val ExcavationName: String = "",
            val Excavation_Percentage: String = ""
        )

        data class HomeProjectConstructionUpdate(
            val ProjectID: String = "",
            val Title: String = "",
            val CreatedDate: String = "",
            val ImageList: ArrayList<HomeProjectConstructionUpdateImage>? = null
        ) {
            data class HomeProjectConstructionUpdateImage(
                val ConstructionImage: String = ""
            )
        }

    }

    /**
     * Latitude and Longitude are strings as well; an empty default yields no usable coordinate
     * until handled.
     */
    data class HomeTotalProject(
        val ProjectID: String = "",
        val ProjectName: String = "",
        val StartingPrice: String = "",
        val ProjectConfiguration: String = "",
        val Location: String = "",
        val Latitude: String = "",
        val Longitude: String = "",
        val SFDC_ID: String = "",
        val Image: String = "",
        val ProjectLogo: String = ""
    )
}
