/*
 * Shows one of three Google Pay composables chosen by kind, each wired to the same onAction
 * callback.
 */
package payment2

import androidx.compose.runtime.Composable
import payment.showGooglePayButton
import payment.showGooglePayFallback
import payment.showGooglePayHeader

class ComposableSwitchLambda(
    val changed: Int,
    val kind: Int,
    val onAction: () -> Unit,
) {
    @Composable
    fun renderContent() {
        // kind 0 gives the header, 1 the button, and any other value, negative included, the
        // fallback.
        when (kind) {
            0 -> showGooglePayHeader(
                onGooglePayClick = onAction
            )

            1 -> showGooglePayButton(
                onGooglePayClick = onAction
            )

            else -> showGooglePayFallback(
                onGooglePayClick = onAction
            )
        }
    }
}
