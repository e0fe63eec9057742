/*
 * Carries the four texts of an error sheet through a Parcel. The write order (title, message,
 * secondaryAction, primaryAction) must match the reads in ErrorDataCreator, or the fields come
 * back swapped.
 */
package error.dialog

import android.os.Parcel
import android.os.Parcelable

data class ErrorDataModel(
    val title: String? = "",
    val message: String? = "",
    val secondaryAction: String? = "",
    val primaryAction: String? = "",
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDataModel> = ErrorDataCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(secondaryAction)
        out.writeString(primaryAction)
    }

}
