/*
 * Holds a custom dialog's content and flattens it into a Parcel so it can pass between Android
 * components. Every field has a default, and some defaults come from earlier parameters. The
 * companion's CREATOR rebuilds instances.
 */
package dialog

import android.os.Parcel
import android.os.Parcelable
import app.resources.DrawableIds
import java.util.UUID
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType

data class CustomDialogDataModel(
    val image: Int = DrawableIds.ic_info_base,
    val title: String? = null,
    val subtitle: String? = null,
    val primaryAction: String? = null,
    val primaryActionContentDesc: String? = primaryAction,
    val secondaryAction: String? = null,
    val hasSecondaryAction: Boolean = secondaryAction != null,
    val tint: Int? = null,
    val id: DialogId = DialogId.UNKNOWN,
    val type: DialogType = DialogType.WARNING,
    val uuid: String = UUID.randomUUID().toString(),
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here is the parcel format, so a reader must take values in exactly this
     * sequence. Reordering breaks unparceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(image)

        writeString(title)
        writeString(subtitle)

        writeString(primaryAction)
        writeString(primaryActionContentDesc)

        writeString(secondaryAction)
        writeInt(if (hasSecondaryAction) 1 else 0)

        // A nullable tint goes out as a presence flag: null writes a single 0, while a tint of 5
        // writes 1 then 5.
        if (tint == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tint)
        }

        // Enums are written by name, so renaming a constant breaks existing parcels.
        writeString(id.name)
        writeString(type.name)
        writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDialogDataModel> = CustomDialogDataModelCreator()
    }
}
