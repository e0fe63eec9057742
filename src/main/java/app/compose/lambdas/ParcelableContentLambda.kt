/*
 * Renders BottomSheet with a stored BottomSheetDataModel and nested content; branchKind only
 * changes how the flag word is computed.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.db.ext.BottomSheet
import ui.bottomsheet.BottomSheetDataModel
import app.compose.ComposeUtils

class ParcelableContentLambda(
    private val parcelableItem: BottomSheetDataModel,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val branchKind: Int,
) : Function2<Composer, Int, Unit> {

    fun renderParcelable(composer: Composer, changed: Int) {
        when (branchKind) {
            0 -> {
                // Branch 0 keeps the bits in masks 0xe and 0x70 and sets 8, dropping the low bit;
                // e.g. 0x31 gives 8 or 0x30 = 0x38.
                val changedValue =
                    changedFlags and 0xe or 8 or (changedFlags and 0x70)
                BottomSheet(parcelableItem, content, composer, changedValue)
            }
            else -> {
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                BottomSheet(parcelableItem, content, composer, updatedChanged)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderParcelable(composer, changed)
    }
}
