/*
 * For each `$isMock`, either requests a confirmation dialog or creates a view model for the
 * receipt fragment. With 0, it asks the fragment's view model to show a warning dialog tagged
 * OPUS_CLOSE_ORDER with Yes and No actions. With any other value, it builds a ReceiptViewModel
 * through a TaggedHolder over the fragment and its viewModelFactory.
 */
package app.receipt

import app.continuation.TaggedHolder
import app.resources.DrawableIds
import app.resources.StringResources2
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType
import quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptFragment

private class PaymentReceiptViewModelLambda(
    val `$isMock`: Int,
    private val fragment: PaymentReceiptFragment,
) : Function0<Any> {
    /**
     * The return type is Any because the branches give different kinds of value: false after the
     * dialog is requested, or the created view model. Callers must cast according to the `$isMock`
     * they passed.
     */
    override operator fun invoke(): Any =
        when (`$isMock`) {
            0 -> {
                val primaryAction = fragment.viewModel.getString2(StringResources2.generic_yes)
                val secondaryAction = fragment.viewModel.getString2(StringResources2.generic_no)
                fragment.viewModel.showCustomDialog(
                    CustomDialogDataModel(
                        image = DrawableIds.ic_warning,
                        title =
                            fragment.viewModel.getString2(
                                StringResources2.opus_order_confirm_go_back_dialog_title,
                            ),
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                        dialogId = DialogId.OPUS_CLOSE_ORDER,
                        dialogType = DialogType.WARNING_DARK_ICON,
                    ),
                )
                false
            }

            else -> {
                TaggedHolder(fragment, fragment.viewModelFactory).createViewModel(
                    javaClass = ReceiptViewModel::class.java,
                )
            }
        }
}
