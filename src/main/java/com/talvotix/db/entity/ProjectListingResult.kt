/*
 * Models a project listing response that Gson fills from JSON, using the keys in the
 * SerializedName annotations. The response holds a list of projects. Each project holds
 * construction updates, and each update holds images. The three nested item classes implement
 * Parcelable by hand, so each one can travel in an Android Parcel. Each reading constructor must
 * consume fields in the exact order its writeToParcel writes them. The outer wrapper itself is not
 * Parcelable.
 */
package com.talvotix.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Root of the response: allProjects maps the JSON key "All" and starts as an empty list.
 */
data class ProjectListingResult(

	@SerializedName("All")
	var allProjects: ArrayList<AllItem>? = ArrayList()
){
	/**
	 * One construction update: a project id, a created date as raw text, a title and its images.
	 */
	data class ConstructionUpdateItem(
		@SerializedName("ProjectID")
		var projectID: String = "",

		@SerializedName("CreatedDate")
		var createdDate: String = "",

		@SerializedName("Title")
		var title: String = "",

		@SerializedName("ImageList")
		var imageList: ArrayList<ImageListItem>? = ArrayList()
	):Parcelable{
		/**
		 * Reads the three strings and then the optional image block, in the order writeToParcel
		 * writes them; each !! throws if the parcel yields a null string there.
		 */
		constructor(parcel: Parcel) : this(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				// A leading flag tells whether the list was written at all
				if (parcel.readInt() != 0) {
					// For two images the parcel holds 1, 2 and then two image entries, so the loop
					// runs twice; a count of 0 gives an empty list, unlike flag 0, which gives
					// null.
					var count = parcel.readInt()
					val list = ArrayList<ImageListItem>(count)
					while (count != 0) {
						list.add(ImageListItem.CREATOR.createFromParcel(parcel))
						count--
					}
					list
				} else {
					null
				})

		/**
		 * Adding a field means writing it here and reading it in the Parcel constructor at the
		 * same position, or every later field shifts.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(projectID)
			parcel.writeString(createdDate)
			parcel.writeString(title)
			val images = imageList
			if (images != null) {
				parcel.writeInt(1)
				parcel.writeInt(images.size)
				for (item in images) {
					// Items are written inline with no class name, so the reader must rebuild them
					// through ImageListItem.CREATOR directly.
					item.writeToParcel(parcel, 0)
				}
			} else {
				parcel.writeInt(0)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * The companion is named CREATOR so Android's Parcelable lookup can find it.
		 */
		companion object CREATOR : Parcelable.Creator<ConstructionUpdateItem> {
			override fun createFromParcel(parcel: Parcel): ConstructionUpdateItem {
				return ConstructionUpdateItem(parcel)
			}

			override fun newArray(size: Int): Array<ConstructionUpdateItem?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * One project: its update history, contact details, web and media strings, and latitude and
	 * longitude kept as text.
	 */
	data class AllItem(
		@SerializedName("ConstructionUpdate")
		var constructionUpdate: ArrayList<ConstructionUpdateItem>? = ArrayList(),

		@SerializedName("View360")
		var view: String = "",

		@SerializedName("Address")
		var address: String = "",

		@SerializedName("ProjectLogo")
		var projectLogo: String = "",

		@SerializedName("ProjectName")
		var projectName: String = "",

		@SerializedName("ProjectID")
		var projectID: String = "",

		@SerializedName("StartingPrice")
		var startingPrice: String = "",

		@SerializedName("EnquiryPhoneNo")
		var enquiryPhoneNo: String = "",

		@SerializedName("ProjectImage")
		var projectImage: String = "",

		@SerializedName("EnquiryEmailID")
		var enquiryEmailID: String = "",

		@SerializedName("Long")
		var long: String = "",

		@SerializedName("WebSiteURL")
		var webSiteURL: String = "",

		@SerializedName("AboutProject")
		var aboutProject: String = "",

		@SerializedName("Lat")
		var lat: String = "",

		@SerializedName("ProjectConfiguration")
		var projectConfiguration: String = "",

		@SerializedName("Location")
		var location: String = ""
	):Parcelable{
		/**
		 * Reads the update list block first, then fifteen strings in declaration order, from view
		 * through location, matching writeToParcel.
		 */
		constructor(parcel: Parcel) : this(
				// A leading flag tells whether the list was written at all
				if (parcel.readInt() != 0) {
					var count = parcel.readInt()
					val list = ArrayList<ConstructionUpdateItem>(count)
					while (count != 0) {
						list.add(ConstructionUpdateItem.CREATOR.createFromParcel(parcel))
						count--
					}
					list
				} else {
					null
				},
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!) {
		}

		/**
		 * Writes the list block before the strings; the reading constructor depends on that order.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			val updates = constructionUpdate
			if (updates != null) {
				parcel.writeInt(1)
				parcel.writeInt(updates.size)
				for (item in updates) {
					item.writeToParcel(parcel, 0)
				}
			} else {
				parcel.writeInt(0)
			}
			parcel.writeString(view)
			parcel.writeString(address)
			parcel.writeString(projectLogo)
			parcel.writeString(projectName)
			parcel.writeString(projectID)
			parcel.writeString(startingPrice)
			parcel.writeString(enquiryPhoneNo)
			parcel.writeString(projectImage)
			parcel.writeString(enquiryEmailID)
			parcel.writeString(long)
			parcel.writeString(webSiteURL)
			parcel.writeString(aboutProject)
			parcel.writeString(lat)
			parcel.writeString(projectConfiguration)
			parcel.writeString(location)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<AllItem> {
			override fun createFromParcel(parcel: Parcel): AllItem {
				return AllItem(parcel)
			}

			override fun newArray(size: Int): Array<AllItem?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * One image entry, holding a single ConstructionImage string and parcelled as just that
	 * string.
	 */
	data class ImageListItem(

		@SerializedName("ConstructionImage")
		var constructionImage: String = ""
	):Parcelable{
		/**
		 * The !! throws if the parcel holds null where the image string is expected.
		 */
		constructor(parcel: Parcel) : this(
				parcel.readString()!!) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(constructionImage)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<ImageListItem> {
			override fun createFromParcel(parcel: Parcel): ImageListItem {
				return ImageListItem(parcel)
			}

			override fun newArray(size: Int): Array<ImageListItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
