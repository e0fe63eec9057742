/*
 * BasketDialogLambda, called as a no-argument Boolean function, shows a warning dialog asking
 * whether to leave the order. The dialog is tagged OPUS_CLOSE_ORDER so its answer is routed by
 * that id. BasketViewModelInitializer gets the fragment's BasketViewModel from a ViewModelProvider
 * built with the fragment's factory.
 */
package opus.basket

import androidx.lifecycle.ViewModelProvider
import quebec.artm.chrono.R
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType
import quebec.artm.chrono.ticketing.ui.opus.basket.OpusBasketFragment

class BasketDialogLambda(
    private val fragment: OpusBasketFragment
) : () -> Boolean {

    override fun invoke(): Boolean {
        val viewModel = fragment.viewModel
        viewModel.showCustomDialog(
            CustomDialogDataModel(
                image = R.drawable.ic_warning,
                title = viewModel.getString(R.string.opus_order_confirm_go_back_dialog_title),
                primaryAction = viewModel.getString(R.string.generic_yes),
                secondaryAction = viewModel.getString(R.string.generic_no),
                dialogId = DialogId.OPUS_CLOSE_ORDER,
                dialogType = DialogType.WARNING_DARK_ICON
            )
        )
        // Always false, whatever the user later picks in the dialog.
        return false
    }
}

class BasketViewModelInitializer(
    private val fragment: OpusBasketFragment
) : () -> BasketViewModel {

    override fun invoke(): BasketViewModel =
        ViewModelProvider(fragment, fragment.viewModelFactory).get(BasketViewModel::class.java)
}
