/*
 * A no-argument function that, depending on caseIndex, either asks the user to confirm leaving the
 * order or supplies the fragment's PaymentChoiceViewModel. The dialog carries
 * DialogId.OPUS_CLOSE_ORDER, whose CONFIRM answer is handled by PaymentChoiceContentLambda case 0.
 */
package app.flow3

import androidx.lifecycle.ViewModelProvider
import app.resources.DrawableIds
import app.resources.StringResources2 as StringResources
import dialog.CustomDialogDataModel
import kotlin.jvm.internal.Lambda
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment

class PaymentChoiceDefaultLambda(val fragment: PaymentChoiceFragment, val caseIndex: Int) : Lambda<Any?>(
    0
), Function0<Any?> {
    override fun invoke(): Any? {
        // Any caseIndex other than 0 gets the view model from a ViewModelProvider scoped to the
        // fragment and built with its viewModelFactory, so repeated calls share one instance.
        return when (caseIndex) {
            0 -> {
                with(fragment) {
                    with(getViewModel()) {
                        showCustomDialog(
                            CustomDialogDataModel(
                                image = DrawableIds.ic_warning,
                                title = getString(StringResources.opus_order_confirm_go_back_dialog_title),
                                primaryAction = getString(StringResources.generic_yes),
                                secondaryAction = getString(StringResources.generic_no),
                                dialogId = DialogId.OPUS_CLOSE_ORDER,
                                dialogType = DialogType.WARNING_DARK_ICON,
                            )
                        )
                    }
                }
                // This case only shows the dialog and returns false; nothing is closed here.
                false
            }
            else -> ViewModelProvider(fragment, fragment.viewModelFactory).get(PaymentChoiceViewModel::class.java)
        }
    }

}
