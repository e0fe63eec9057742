/*
 * Top-bar navigation handler: kind 0 handles back and any other kind handles close, each posting a
 * navigation task to the view model's navigationEvents.
 */
package app.compose.lambdas

import app.ui.mapping.OpusTopAppBarViewModel
import app.ui.mapping.TopAppBarData
import app.navigation.FinishNavTask
import app.navigation.PopBackStackTask

class ToggleVisibilityAction(
    private val uiState: TopAppBarData,
    private val stateHolder: OpusTopAppBarViewModel,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> {
                // Only a true result from onGoBack or onClose triggers navigation; false leaves
                // navigationEvents untouched.
                if (uiState.onGoBack()) {
                    stateHolder.navigationEvents.value = PopBackStackTask()
                }
            }
            else -> {
                if (uiState.onClose()) {
                    stateHolder.navigationEvents.value = FinishNavTask()
                }
            }
        }
    }
}
