/*
 * Renders a dialog described by a CustomDialogDataModel in one of three ways, picked by
 * branchKind. Branch 0 builds it with PriceFormatter.customDialog and two DismissDialogAction
 * callbacks that hide it through visibleState and report through onClick. The other branches hand
 * the same state and callback to ShowSelectionDialog or HandleOptionalDialog.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeUtils
import app.ui.dialog.PriceFormatter
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import app.db.ext.ShowSelectionDialog
import app.payment.ui.HandleOptionalDialog

class ConfirmDialogContent(
    private val dialogItem: CustomDialogDataModel,
    private val visibleState: MutableState<Boolean>,
    private val onClick: (DialogActionItem, DialogId) -> Unit,
    private val changedFlags: Int,
    private val branchKind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Takes its arguments in a different order and fixes branchKind at 1, so objects built this
     * way always render ShowSelectionDialog.
     */
    constructor(
        changedFlags: Int,
        visibleState: MutableState<Boolean>,
        onClick: (DialogActionItem, DialogId) -> Unit,
        dialogItem: CustomDialogDataModel,
    ) : this(dialogItem, visibleState, onClick, changedFlags, 1)

    fun renderContent(composer: Composer, changed: Int) {
        when (branchKind) {
            0 -> {
                // Action kind 1 reports DISMISS and kind 2 reports CONFIRM; both set visibleState
                // to false first.
                val onNegative = DismissDialogAction(1, visibleState, onClick, dialogItem)
                val onPositive = DismissDialogAction(2, visibleState, onClick, dialogItem)
                // Keeps only the bits in mask 0xe and sets 0xc00; e.g. changedFlags 0x1f gives 0xe
                // or 0xc00 = 0xc0e.
                val changesFlag = changedFlags and 0xe or 0xc00
                PriceFormatter.customDialog(
                    dialogItem,
                    onNegative,
                    onPositive,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    composer,
                    changesFlag,
                    0,
                )
            }
            1 -> {
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                ShowSelectionDialog(updatedChanged, composer, visibleState, onClick, dialogItem)
            }
            else -> {
                // Any branchKind other than 0 or 1 ends up here.
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                HandleOptionalDialog(updatedChanged, composer, visibleState, onClick, dialogItem)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
