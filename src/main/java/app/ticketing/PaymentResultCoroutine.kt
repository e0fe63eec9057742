/*
 * Suspend block that handles a payment-result route once checkUriTrusted accepts it, setting the
 * transaction state and the navigation by how the route ends; an untrusted route shows the generic
 * error.
 */
package app.ticketing

import app.config2.IsErrorState
import app.config2.IsSuccess
import app.navigation.GoToPaymentReceiptFromCreditCardWebViewTask
import app.navigation.PopBackStackTask
import kotlinx.coroutines.CoroutineScope

class PaymentResultCoroutine(
    val viewModel: CreditCardWebViewModel,
    private val route: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val uriIsTrusted = viewModel.checkUriTrusted(route)

        if (uriIsTrusted) {
            // Each pattern must match the whole string, so "a/success?x=1" matches none of them,
            // and a route that matches none changes only the loading flag.
            val regexSuccess = "^.*/success$".toRegex()
            val regexError = "^.*/error$".toRegex()
            val regexCancel = "^.*/cancel$".toRegex()

            when {
                regexSuccess.matches(route) -> {
                    viewModel.transactionStateData.value = IsSuccess()
                    viewModel.navigationTasks.value = GoToPaymentReceiptFromCreditCardWebViewTask(true)
                }
                regexError.matches(route) -> {
                    viewModel.transactionStateData.value = IsErrorState()
                    viewModel.navigationTasks.value = GoToPaymentReceiptFromCreditCardWebViewTask(false)
                }
                // Cancel pops back without touching the transaction state.
                regexCancel.matches(route) -> viewModel.navigationTasks.value = PopBackStackTask()
            }
            // This is set for every trusted route, including one that matches no pattern.
            viewModel.isLoadingState.value = true
        } else {
            viewModel.showGenericError()
        }
    }

}
