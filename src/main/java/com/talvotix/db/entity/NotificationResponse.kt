/*
 * Models a notification list result: an id, status and message plus a list of notification
 * records. Each record is a Parcelable of eight strings, so it can be passed through a Parcel in
 * one piece.
 */
package com.talvotix.db.entity

import android.os.Parcel
import android.os.Parcelable

data class NotificationResponse(
    val id: Int = 7,
    var result: ArrayList<NotificationDataResponse> = arrayListOf(),
    var status: String = "",
    var message: String = "",
) {
    data class NotificationDataResponse(
        var NotificationID: String = "",
        var IsCounterRead: String = "",
        var ProjectID: String = "",
        var NotificationType: String = "",
        var Message: String = "",
        var MessageDate: String = "",
        var Title: String = "",
        var ProjectImage: String = "",
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the eight strings in declaration order, and createFromParcel reads them back in
         * that same order. Adding, removing or reordering a field needs the same change in both
         * methods.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(NotificationID)
            parcel.writeString(IsCounterRead)
            parcel.writeString(ProjectID)
            parcel.writeString(NotificationType)
            parcel.writeString(Message)
            parcel.writeString(MessageDate)
            parcel.writeString(Title)
            parcel.writeString(ProjectImage)
        }

        companion object CREATOR : Parcelable.Creator<NotificationDataResponse> {
            override fun createFromParcel(parcel: Parcel): NotificationDataResponse {
                // Each readString() result is forced non-null with !!. A parcel holding a null
                // string, or fewer than eight strings, throws here instead of producing a record.
                return NotificationDataResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NotificationDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
