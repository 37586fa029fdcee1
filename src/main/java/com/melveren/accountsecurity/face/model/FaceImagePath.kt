/*
 * Carries two nullable lists of image path strings, faceSrc and faceCrop, across Android
 * components as a Parcelable.
 */
package com.melveren.accountsecurity.face.model

import android.os.Parcel
import android.os.Parcelable

class FaceImagePath() : Parcelable {
    var faceSrc: MutableList<String>? = null
    var faceCrop: MutableList<String>? = null

    constructor(parcel: Parcel) : this() {
        faceSrc = parcel.createStringArrayList()
        faceCrop = parcel.createStringArrayList()
    }

    /**
     * Writes faceSrc before faceCrop, the same order the Parcel constructor reads them in;
     * changing one order alone would swap the lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(faceSrc)
        parcel.writeStringList(faceCrop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceImagePath> {
        override fun createFromParcel(parcel: Parcel): FaceImagePath {
            return FaceImagePath(parcel)
        }

        override fun newArray(size: Int): Array<FaceImagePath?> {
            return arrayOfNulls(size)
        }
    }


}
