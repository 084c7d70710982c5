/*
 * Holds one project's detail record, with each property mapped to a JSON key through Gson's
 * @SerializedName and defaulting to an empty string or empty list when built in Kotlin.
 * Construction updates reuse the item type from ProjectListingResult, amenities use the nested
 * AmenitiesItem, and ImageListItem is Parcelable so it can travel between Android components.
 */
package com.talvotix.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The two list properties are nullable, so readers must handle null as well as an empty list.
 */
data class ProjectDetailResult(
        @SerializedName("ProjectID") var projectID: String = "",
        @SerializedName("ConstructionUpdate") var constructionUpdate: ArrayList<ProjectListingResult.ConstructionUpdateItem>? = arrayListOf(),
        @SerializedName("View360") var view: String = "",
        @SerializedName("Address") var address: String = "",
        @SerializedName("ProjectLogo") var projectLogo: String = "",
        @SerializedName("ProjectName") var projectName: String = "",
        @SerializedName("EnquiryPhoneNo") var enquiryPhoneNo: String = "",
        @SerializedName("ProjectImage") var projectImage: String = "",
        @SerializedName("EnquiryEmailID") var enquiryEmailID: String = "",
        @SerializedName("Long") var Long: String = "",
        @SerializedName("WebSiteURL") var webSiteURL: String = "",
        @SerializedName("AboutProject") var aboutProject: String = "",
        @SerializedName("AboutTitle") var aboutTitle: String = "",
        @SerializedName("AboutDescription") var aboutDescription: String = "",
        @SerializedName("Lat") var lat: String = "",
        @SerializedName("Location") var location: String = "",
        @SerializedName("IsOffer") var offer: String = "",
        @SerializedName("Amenities") var amenities: ArrayList<AmenitiesItem>? = arrayListOf(),
        @SerializedName("TnC") var tnC: String = "",
        @SerializedName("Disclaimer") var disclaimer: String = "",
        @SerializedName("PrivacyPolicy") var privacyPolicy: String = "",
        @SerializedName("TalvotixAbout") var talvotixAbout: String = "",
        @SerializedName("TalvotixWebsite") var talvotixWebsite: String = "",
        @SerializedName("ProjectEnquiry") var projectEnquiry: String = "",
        @SerializedName("MahaRERANo") var mahaRERANo: String = "") {

    // Parcelable so a single construction image can be passed through an Intent or Bundle;
    // the parcel code below writes and reads the one constructor property.
    data class ImageListItem(
            @SerializedName("ConstructionImage") var constructionImage: String = "") : Parcelable
    {
        // Writes exactly one string, and createFromParcel must read back the same count in the
        // same order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(constructionImage)
        }

        override fun describeContents(): Int {
            // Zero means the parcel holds no file descriptors or other special objects.
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ImageListItem> {
            override fun createFromParcel(parcel: Parcel): ImageListItem {
                // The value written came from a non-null property, so the !! assertion only throws
                // if the parcel was written by other code.
                return ImageListItem(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ImageListItem?> {
                // Returns an all-null array of the requested size, which the platform fills when
                // reading a Parcelable array.
                return arrayOfNulls(size)
            }
        }
    }

    // Each amenity keeps its icon path, title and ID as plain strings, exactly as the JSON
    // supplies them.
    data class AmenitiesItem(
            @SerializedName("IconPath") var iconPath: String = "",
            @SerializedName("Title") var title: String = "",
            @SerializedName("AmenitiesID") var amenitiesID: String = ""
    )
}
