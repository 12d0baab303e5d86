/*
 * Holds an id, title, type and two width/height pairs (electronic and printing). It can be written
 * to and rebuilt from an Android Parcel.
 */
package xiaoming.picter.edit.entity

import android.os.Parcel
import android.os.Parcelable

class IdPhotoModel() : Parcelable {

    var id: Long = 0
    var title: String = ""
    var type: Int = 0
    var electronicWidth: Int = 0
    var electronicHeight: Int = 0
    var printingWidth: Int = 0
    var printingHeight: Int = 0


    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one order
     * without the other misreads the parcel. A null title is read back as an empty string.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString() ?: ""
        type = parcel.readInt()
        electronicWidth = parcel.readInt()
        electronicHeight = parcel.readInt()
        printingWidth = parcel.readInt()
        printingHeight = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(electronicWidth)
        parcel.writeInt(electronicHeight)
        parcel.writeInt(printingWidth)
        parcel.writeInt(printingHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable mechanism can find it. newArray returns an all-null
     * array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<IdPhotoModel> {
        override fun createFromParcel(parcel: Parcel): IdPhotoModel {
            return IdPhotoModel(parcel)
        }

        override fun newArray(size: Int): Array<IdPhotoModel?> {
            return arrayOfNulls(size)
        }
    }


}
