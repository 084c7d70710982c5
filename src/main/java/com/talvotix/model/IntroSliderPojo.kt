/*
 * Pairs a title with an integer image value and parcels them as a string and then an int. The
 * parcel constructor must read them in that same order. The CREATOR companion lets Android rebuild
 * single instances or arrays of them.
 */
package com.talvotix.model

import android.os.Parcel
import android.os.Parcelable

data class IntroSliderPojo(var mTitle: String = "", var mImageRes: Int = 0) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mTitle)
        parcel.writeInt(mImageRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroSliderPojo> {
        override fun createFromParcel(parcel: Parcel): IntroSliderPojo {
            return IntroSliderPojo(parcel)
        }

        override fun newArray(size: Int): Array<IntroSliderPojo?> {
            return arrayOfNulls(size)
        }
    }
}
