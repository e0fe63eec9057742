/*
 * Click handler that hides a dialog by setting visibleState to false, then reports an action for
 * the dialog's id through onResult.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.common.error.DialogId

class DismissDialogAction(
    private val actionKind: Int,
    private val visibleState: MutableState<Boolean>,
    private val onResult: (DialogActionItem, DialogId) -> Unit,
    private val dialogItem: CustomDialogDataModel,
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            // Kinds 0 and 1 report DISMISS; every other kind reports CONFIRM. Visibility is
            // cleared before the callback in both cases.
            0, 1 -> {
                visibleState.value = false
                onResult(DialogActionItem.DISMISS, dialogItem.dialogId)
            }
            else -> {
                visibleState.value = false
                onResult(DialogActionItem.CONFIRM, dialogItem.dialogId)
            }
        }
    }
}
