/*
 * Draws BottomSheetContent for a BottomSheetDataModel, nested content and action callback;
 * branchKind decides only how the flag word is built, not what is drawn.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.payment.ui.PaymentComposables.BottomSheetContent
import ui.bottomsheet.BottomSheetDataModel
import app.compose.ComposeUtils

class ParcelableActionContentLambda(
    private val parcelableItem: BottomSheetDataModel,
    private val content: Function2<Composer, Int, Unit>,
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val branchKind: Int,
) : Function2<Composer, Int, Unit> {

    fun renderParcelableAction(composer: Composer, changed: Int) {
        when (branchKind) {
            0 -> {
                // Keeps the bits in masks 0xe and 0x70, sets 8, and shifts the bits in 0x1c00 down
                // by three into 0x380; e.g. changedFlags 0x1c06 gives 0x6 or 8 or 0x380 = 0x38e.
                val changedValue = changedFlags and 0xe or
                    8 or
                    (changedFlags and 0x70) or
                    (changedFlags shr 3 and 0x380)
                BottomSheetContent(parcelableItem, content, onAction, composer, changedValue)
            }
            else -> {
                // Other branchKind values use the stored flags with the low bit forced on.
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                BottomSheetContent(parcelableItem, content, onAction, composer, updatedChanged)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderParcelableAction(composer, changed)
    }
}
