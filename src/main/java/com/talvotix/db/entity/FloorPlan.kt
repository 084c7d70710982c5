/*
 * Describes floor plan media as two lists of file entries, which Gson fills from the JSON keys
 * "2D" and "3D". Each entry can be written to and rebuilt from an Android Parcel, so writing and
 * reading must use the same field order.
 */
package com.talvotix.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FloorPlan(
    @SerializedName("2D") var twoD: ArrayList<FloorPlan.DItem>? = arrayListOf(),
    @SerializedName("3D") var threeD: ArrayList<FloorPlan.DItem>? = arrayListOf()
) {

    data class DItem(
        @SerializedName("FilePath") var filePath: String = "",
        @SerializedName("TagName") var tagName: String = "",
        @SerializedName("FileName") var fileName: String = "",
        @SerializedName("ProjectMediaResourceChildID") var projectMediaResourceChildID: String = ""
    ) : Parcelable {

        /**
         * Writes the four strings in declaration order; createFromParcel reads them back by
         * position, so reordering either side swaps fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filePath)
            parcel.writeString(tagName)
            parcel.writeString(fileName)
            parcel.writeString(projectMediaResourceChildID)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DItem> {
            override fun createFromParcel(parcel: Parcel): DItem {
                return DItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DItem> = Creator()
        }
    }
}
