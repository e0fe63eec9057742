/*
 * Provides a no-argument action bound to a CreditCardWebViewModel, and kind decides its effect
 * each time it runs. The transaction branch only sends navigation events and never opens a dialog.
 * The other branch only opens a dialog and sends nothing.
 */
package app.config2

import dialog.CustomDialogDataModel
import app.navigation.GoToPaymentReceiptFromCreditCardWebViewTask
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType
import app.resources.DrawableIds
import app.resources.StringResources2
import app.ticketing.CreditCardWebViewModel

class ErrorDialogAction(
    val viewModel: CreditCardWebViewModel,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 acts on the transaction result; any other kind asks to confirm cancelling the order
        when (kind) {
            0 -> {
                // The state is read once, at the moment the action runs, so a later change to
                // transactionStateData does not affect this call.
                val state = viewModel.transactionStateData.value

                // Only IsSuccess and IsErrorState produce an event, and both go to the receipt
                // screen with opposite isTransactionInProgress values; any other state, null
                // included, sends nothing.
                when (state) {

                    is IsSuccess -> {
                        viewModel.navigationEvents.send(
                            GoToPaymentReceiptFromCreditCardWebViewTask(
                                isTransactionInProgress = true
                            )
                        )
                    }
                    is IsErrorState -> {
                        viewModel.navigationEvents.send(
                            GoToPaymentReceiptFromCreditCardWebViewTask(
                                isTransactionInProgress = false
                            )
                        )
                    }

                    else -> Unit
                }
            }

            else -> {
                // The title and both button labels are turned into text through getString2 when
                // the action runs, and the dialog is tagged OPUS_CANCEL_ORDER with the dark-icon
                // warning type.
                viewModel.showCustomDialog(
                    CustomDialogDataModel(
                        image = DrawableIds.ic_warning,
                        title = viewModel.getString2(StringResources2.opus_order_confirm_go_back_dialog_title),
                        primaryAction = viewModel.getString2(StringResources2.generic_yes),
                        secondaryAction = viewModel.getString2(StringResources2.generic_no),
                        dialogId = DialogId.OPUS_CANCEL_ORDER,
                        dialogType = DialogType.WARNING_DARK_ICON
                    )
                )
            }
        }

    }
}
