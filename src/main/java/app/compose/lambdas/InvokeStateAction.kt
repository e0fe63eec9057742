/*
 * Callback that calls hideBottomSheet on the given BaseViewModel; actionKind does not change the
 * result.
 */
package app.compose.lambdas

import app.binding.adapters.BaseViewModel

class InvokeStateAction(
    private val stateHolder: BaseViewModel,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both kinds hide the bottom sheet.
        when (actionKind) {
            0 -> stateHolder.hideBottomSheet()
            else -> stateHolder.hideBottomSheet()
        }
    }
}
