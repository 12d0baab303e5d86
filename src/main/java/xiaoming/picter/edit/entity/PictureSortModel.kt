/*
 * Holds a path and a private flag and can be sent through an Android Parcel. Outside the class,
 * the flag is used only when it is written to the parcel.
 */
package xiaoming.picter.edit.entity

import android.os.Parcel
import android.os.Parcelable

class PictureSortModel(val path: String, private val flag: Long) : Parcelable {

    /**
     * Reads the path and then the flag, in the same order as writeToParcel. A null path becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PictureSortModel> {
        override fun createFromParcel(parcel: Parcel): PictureSortModel {
            return PictureSortModel(parcel)
        }

        override fun newArray(size: Int): Array<PictureSortModel?> {
            return arrayOfNulls(size)
        }
    }
}
