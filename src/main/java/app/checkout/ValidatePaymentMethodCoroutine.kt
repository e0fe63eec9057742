/*
 * Loads the key-provider data and the account concurrently in the given scope, then stores them on
 * the view model. Only when both return Success does it set currentText from the first and the
 * form's emailData from the second. If either is not Success, it posts FinishWithError and leaves
 * both values unchanged.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import app.result.Success as SuccessResult

import app.ticket.model.DialogViewModel
import app.ticket.model.FinishWithError

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.GenericPaymentMethodException

class ValidatePaymentMethodCoroutine(private val viewModel: CheckoutViewModel) {
    suspend fun validate(scope: CoroutineScope) {
        // Both fetches start before the first await, so they overlap instead of running one after
        // the other.
        val emailDeferred = scope.async {
            EmailFetchCoroutine(viewModel).fetch()
        }
        val ownerDeferred = scope.async {
            OwnerNameFetchCoroutine(viewModel).fetch()
        }

        val emailResult = emailDeferred.await()
        val ownerResult = ownerDeferred.await()

        when {
            emailResult is SuccessResult<*> && ownerResult is SuccessResult<*> -> {
                // These casts assume the data is a String; any other non-null type throws
                // ClassCastException here.
                viewModel.currentText = emailResult.data as String
                viewModel.formState.emailData.value = ownerResult.data as String?
            }
            else -> {
                (viewModel.paymentMethodProvider as DialogViewModel).dialogLiveData.value = FinishWithError(
                    GenericPaymentMethodException()
                )
            }
        }
    }
}
