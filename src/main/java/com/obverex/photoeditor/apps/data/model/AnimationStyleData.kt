/*
 * Holds one animation style (id, image URL, thumbnail and video URL) plus a mutable selection
 * flag. It implements Parcelable by hand, so instances can be passed between Android components.
 */
package com.obverex.photoeditor.apps.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnimationStyleData(
    var selected: Boolean = false,
    val id: String,
    val url: String,
    val thumbnail: String,
    val videoUrl: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields must be written in the same order that createFromParcel reads them. The flag is
        // written as 1 or 0.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(thumbnail)
        dest.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimationStyleData> {
        /**
         * The non-null assertions hold only for parcels written by writeToParcel, which never
         * writes a null string.
         */
        override fun createFromParcel(parcel: Parcel): AnimationStyleData {
            return AnimationStyleData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AnimationStyleData?> {
            return arrayOfNulls(size)
        }
    }


}
