/*
 * Holds the Gson-mapped reply for one project's details: its result, an optional gallery list, a
 * floor plan and a status. Each GalleryItem can also travel through an Android Parcel, written by
 * writeToParcel and rebuilt by its Creator.
 */
package com.talvotix.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProjectDetailResponse (
    var id : String = "3",
    @SerializedName("result")
    var result: ProjectDetailResult = ProjectDetailResult(),
    @SerializedName("Gallery")
    var gallery: ArrayList<GalleryItem>? = arrayListOf(),
    @SerializedName("FloorPlan")
    var floorPlan: FloorPlan = FloorPlan(),
    @SerializedName("status")
    var status : String = ""

){
    data class GalleryItem(
        @SerializedName("FilePath")
        var filePath: String = "",
        @SerializedName("TagName")
        var tagName: String="",
        @SerializedName("FileName")
        var fileName: String="",
        @SerializedName("MediaType")
        var mediaType: String="",
        @SerializedName("ProjectMediaResourceChildID")
        var projectMediaResourceChildID: String="") : Parcelable
    {
        // Writes the five fields in a fixed order, and createFromParcel must read them back in
        // exactly this order or the values land in the wrong fields.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filePath)
            parcel.writeString(tagName)
            parcel.writeString(fileName)
            parcel.writeString(mediaType)
            parcel.writeString(projectMediaResourceChildID)
        }

        // Returns 0 because the item carries no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<GalleryItem> {
            /**
             * Reads the strings in the same order they were written; a null string read back makes
             * the !! throw.
             */
            override fun createFromParcel(parcel: Parcel): GalleryItem {
                return GalleryItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GalleryItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GalleryItem> = Creator()
        }
    }
}
