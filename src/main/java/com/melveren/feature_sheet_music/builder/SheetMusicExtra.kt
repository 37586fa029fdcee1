/*
 * Carries sheet music screen options between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order: upload flag, camera flag, type ordinal,
 * then the serialized callback.
 */
package com.melveren.feature_sheet_music.builder

import android.os.Parcel
import android.os.Parcelable

class SheetMusicExtra(): Parcelable {
    var type = SheetMusicType.NORMAL_SHEET//乐谱类型
    var upload = false//是否展示上传
    var enableCamera = false//是否展示相机
    var mSheetMusicCallback:SheetMusicCallback? = null
    constructor(parcel: Parcel) : this() {
        upload = parcel.readByte() != 0.toByte()
        enableCamera = parcel.readByte() != 0.toByte()
        // The type is stored as its enum ordinal, so NORMAL_SHEET is written as 1, and reordering
        // the SheetMusicType entries changes which type an existing parcel restores.
        type = SheetMusicType.values()[parcel.readInt()]
        mSheetMusicCallback = parcel.readSerializable() as? SheetMusicCallback
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (upload) 1 else 0)
        parcel.writeByte(if (enableCamera) 1 else 0)
        parcel.writeInt(type.ordinal)
        parcel.writeSerializable(mSheetMusicCallback)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SheetMusicExtra> {
        override fun createFromParcel(parcel: Parcel): SheetMusicExtra {
            return SheetMusicExtra(parcel)
        }

        override fun newArray(size: Int): Array<SheetMusicExtra?> {
            return arrayOfNulls(size)
        }
    }

}
