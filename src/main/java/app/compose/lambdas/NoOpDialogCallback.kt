/*
 * Shared stateless dialog callback that ignores every action and id, for callers that must supply
 * a handler.
 */
package app.compose.lambdas

import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.common.error.DialogId

object NoOpDialogCallback : (DialogActionItem, DialogId) -> Unit {
    override fun invoke(item: DialogActionItem, id: DialogId) {
        // Intentionally ignores the dialog action.
    }
}
