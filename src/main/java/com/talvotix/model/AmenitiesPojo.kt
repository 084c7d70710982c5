/*
 * Holds an amenity's title and image string and parcels them as two strings, title first. The
 * parcel constructor reads them back in that same order, so reordering either side would swap the
 * two fields.
 */
package com.talvotix.model

import android.os.Parcel
import android.os.Parcelable

data class AmenitiesPojo(var mTitle: String = "", var mImage: String = "") : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mTitle)
        parcel.writeString(mImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmenitiesPojo> {
        override fun createFromParcel(parcel: Parcel): AmenitiesPojo {
            return AmenitiesPojo(parcel)
        }

        override fun newArray(size: Int): Array<AmenitiesPojo?> {
            return arrayOfNulls(size)
        }
    }
}
