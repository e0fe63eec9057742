/*
 * Deletes the card's row by id and always returns Success(true), since no exception from the DAO
 * is caught here.
 */
package app.booking4

import app.result.Result2 as Result
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import app.result.Success

class DeleteCardLambda(
    private val repository: CardRepository, private val card: Card
) {
    suspend operator fun invoke(): Result<Boolean> {
        repository.cardDao.deleteCardById(card.id)
        return Success(true)
    }
}
