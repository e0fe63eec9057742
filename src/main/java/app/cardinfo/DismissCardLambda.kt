package app.cardinfo

import chrono.artm.quebec.chronoapiclient.data.domain.Card
import app.result.Failure
import app.result.Success
import quebec.artm.chrono.R

/**
 * Removes the card; failure maps to card_dismiss_error, success to Back.
 */
private class DismissCardLambda(private val viewModel: CardInfoViewModel, private val card: Card) {
    suspend operator fun invoke() {
        val result = viewModel.communicationDataProvider.removeCard(card.id)
        when (result) {
            is Failure -> viewModel.messageResId.setValue(R.string.card_dismiss_error)
            is Success -> viewModel.navigationEvents.k(Back)
        }
    }
}
