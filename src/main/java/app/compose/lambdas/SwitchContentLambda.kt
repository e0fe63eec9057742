/*
 * Chooses between showPaymentContent and showPaymentButton, passing both the same bottom sheet
 * model, nested composable, enabled flag and dismiss callback.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.payment.ui.showPaymentButton
import app.payment.ui.showPaymentContent
import ui.bottomsheet.BottomSheetDataModel
import app.compose.ComposeUtils

class SwitchContentLambda(
    private val state: BottomSheetDataModel,
    private val onAction: Function2<Composer, Int, Unit>,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val branchKind: Int,
) : Function2<Composer, Int, Unit> {

    fun renderSwitch(composer: Composer, changed: Int) {
        // branchKind 0 shows the content and any other value shows the button. The flag word is
        // built the same way in both branches, and renderSwitch ignores its own changed parameter.
        when (branchKind) {
            0 -> {
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                showPaymentContent(state, onAction, enabled, onDismiss, composer, updatedChanged)
            }
            else -> {
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                showPaymentButton(state, onAction, enabled, onDismiss, composer, updatedChanged)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderSwitch(composer, changed)
    }
}
