/*
 * Runs as a suspend block to remove the given card through the view model's
 * CommunicationViewModel. It posts the dismiss-error message id on Failure or a Back navigation
 * event on Success. A result of any other type posts nothing.
 */
package app.cardinfo

import chrono.artm.quebec.chronoapiclient.data.domain.Card
import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R

class DismissCardLambda(private val viewModel: CardInfoViewModel, private val card: Card, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.communicationDataProvider.removeCard(card.id)
        when (result) {
            is Failure -> viewModel.messageResId.setValue(R.string.card_dismiss_error)
            is Success -> viewModel.navigationEvents.setValue(Back)
        }
    }
}
