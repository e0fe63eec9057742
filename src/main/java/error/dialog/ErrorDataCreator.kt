/*
 * Rebuilds an ErrorDataModel from a parcel, reading its four strings in the same order that
 * ErrorDataModel.writeToParcel writes them.
 */
package error.dialog

import android.os.Parcel
import android.os.Parcelable

class ErrorDataCreator : Parcelable.Creator<ErrorDataModel>{
    override fun createFromParcel(parcel: Parcel): ErrorDataModel {
        return ErrorDataModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<ErrorDataModel?> {
        return arrayOfNulls(size)
    }

}
