/*
 * Stores the given card info as the last read card data through the owner's use case.
 */
package app.opus

import app.card.load2.CardParams
import app.ticketing.model.CardInfo

internal class SendCardRequestAction(
    private val owner: ReadCardViewModel,
    private val request: CardInfo,
) {
    suspend fun execute() {
        owner.saveLastReadCardDataUseCase.doExecute(CardParams(request))
    }
}
