/*
 * Rebuilds a dialog model from a parcel field by field, so the reads must match the writes in
 * order and type.
 */
package dialog

import android.os.Parcel
import android.os.Parcelable
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType

/**
 * Reads a [CustomDialogDataModel] back in the order its writeToParcel wrote it.
 */
class CustomDialogDataModelCreator : Parcelable.Creator<CustomDialogDataModel> {

    override fun createFromParcel(source: Parcel): CustomDialogDataModel = with(source) {
        // Named arguments run in the order written, so the reads follow the parcel; tint reads a
        // flag and then its value only when the flag is non-zero, so 1 then 7 gives 7 and 0 gives
        // null, and a null id, type or uuid throws.
        CustomDialogDataModel(
            image = readInt(),
            title = readString(),
            subtitle = readString(),
            primaryAction = readString(),
            primaryActionContentDesc = readString(),
            secondaryAction = readString(),
            hasSecondaryAction = readInt() != 0,
            tint = if (readInt() == 0) null else readInt(),
            id = DialogId.valueOf(readString()!!),
            type = DialogType.valueOf(readString()!!),
            uuid = readString()!!
        )
    }

    override fun newArray(size: Int): Array<CustomDialogDataModel?> = arrayOfNulls(size)
}
