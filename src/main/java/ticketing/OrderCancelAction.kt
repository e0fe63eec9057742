/*
 * Gives an OrderViewModel one callback object per action on the order screen: each instance either
 * sends a navigation task through the view model's navigationEvents or shows a warning dialog.
 */
package ticketing

import app.navigation.GoBackToPaymentChoiceFromReceiptTask
import app.navigation.GoToLoadCardInstructionFromOrderTask
import app.receipt.OrderViewModel
import app.resources.DrawableIds
import app.resources.StringResources2
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType

/**
 * `kind` 0 opens the load card instructions, 1 goes back to the payment choice,
 * any other value asks for confirmation before cancelling the order.
 */
class OrderCancelAction(
    private val owner: OrderViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Both navigation tasks are created with the argument 0 and passed to
            // navigationEvents.
            0 -> owner.navigationEvents.k(GoToLoadCardInstructionFromOrderTask(0))
            1 -> owner.navigationEvents.k(GoBackToPaymentChoiceFromReceiptTask(0))
            else -> owner.showCustomDialog(
                CustomDialogDataModel(
                    icon = DrawableIds.ic_warning,
                    title = owner.getString(StringResources2.opus_order_confirm_go_back_dialog_title),
                    positiveButtonText = owner.getString(StringResources2.generic_yes),
                    negativeButtonText = owner.getString(StringResources2.generic_no),
                    dialogId = DialogId.OPUS_CANCEL_ORDER,
                    dialogType = DialogType.WARNING_DARK_ICON,
                ),
            )
        }
    }
}
