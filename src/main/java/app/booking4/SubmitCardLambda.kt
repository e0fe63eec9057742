/*
 * Marks a card as read through the API, passing the card id in both arguments. Returns
 * Success(true), or a Failure wrapping any thrown exception.
 */
package app.booking4

import card.CardReadRequest as MarkCardReadRequest
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import app.result.Failure
import app.result.Result2
import app.result.Success

class SubmitCardLambda(private val repository: ConfigRepository, private val card: Card) {

    suspend operator fun invoke(): Result2<Boolean> =
        try {
            repository.chronoApi.markCardRead(card.id, MarkCardReadRequest(card.id)).await()
            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
}
