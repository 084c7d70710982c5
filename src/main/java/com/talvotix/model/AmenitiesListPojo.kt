/*
 * Lets a mutable list of amenities travel through an Android Parcel as one object. writeToParcel
 * emits the list size and then each item through AmenitiesPojo's own writer, and the parcel
 * constructor reverses this, so both sides must keep the same field order.
 */
package com.talvotix.model

import android.os.Parcel
import android.os.Parcelable

data class AmenitiesListPojo(var mAmenitiesList: ArrayList<AmenitiesPojo> = arrayListOf()) : Parcelable {
    // Reads the item count followed by each item, matching writeToParcel
    constructor(parcel: Parcel) : this(parcel.readInt().let { size ->
        ArrayList<AmenitiesPojo>(size).apply {
            repeat(size) { add(AmenitiesPojo.CREATOR.createFromParcel(parcel)) }
        }
    }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mAmenitiesList.size)
        for (amenity in mAmenitiesList) {
            // Each item is written with flags 0, not the caller's flags.
            amenity.writeToParcel(parcel, 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmenitiesListPojo> {
        override fun createFromParcel(parcel: Parcel): AmenitiesListPojo {
            return AmenitiesListPojo(parcel)
        }

        override fun newArray(size: Int): Array<AmenitiesListPojo?> {
            return arrayOfNulls(size)
        }
    }
}
