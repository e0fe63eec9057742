/*
 * Suspend block that checks the route with checkUriTrusted; a trusted route becomes a
 * ReadyToLoadState for the web view, and any other route shows the generic error.
 */
package app.ticketing

import app.config2.ReadyToLoadState
import kotlinx.coroutines.CoroutineScope

class PaymentMessageCoroutine(
    val viewModel: CreditCardWebViewModel,
    private val route: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val uri = viewModel.checkUriTrusted(route)

        if (uri) {
            viewModel.webViewStateData.value = ReadyToLoadState(route)
        } else {
            viewModel.showGenericError()
        }
    }

}
