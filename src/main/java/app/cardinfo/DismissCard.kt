/*
 * Asks the provider to remove a card in the ViewModel's scope. On success it hides the card and
 * flags a delayed reload; on failure it posts an error string resource.
 */
package app.cardinfo

import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

fun CardViewModel.dismissCard(card: Card) {
    launch {
        when (communicationDataProvider.removeCard(card.id)) {
            is Success -> {
                hasCard.set(false)
                reloadPending = true
            }

            is Failure -> errorMessages.postValue(R.string.card_dismiss_error)

            else -> {}
        }
    }
}
