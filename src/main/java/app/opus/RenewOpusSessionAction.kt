/*
 * Renews an OPUS session by buying the fare for a transaction, then either logs and shows a
 * generic error or navigates to the basket.
 */
package app.opus

import app.logging.ChronoLogEvent
import app.navigation.GoToBasketFromDisplayCardTask
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.basket.Params
import app.ticketing.basket.PurchaseFareUseCase
import ui.bottomsheet.ErrorType

internal class RenewOpusSessionAction(
    private val owner: ReadCardViewModel,
    private val transactionId: Long,
) {
    suspend fun execute() {
        when (val result = owner.addBasketItemUseCase.purchaseFare(Params(transactionId, 1))) {
            is ErrorResult -> {
                // The error is logged before the dialog so the cause is kept even though the user
                // sees only a generic message.
                owner.chronoLog.log(ChronoLogEvent.OPUS_RENEW_ERROR, exception = result.error)
                owner.showError(ErrorType.OPUS_GENERIC_ERROR)
            }
            is SuccessResult<*> -> {
                owner.navigationEvents.value = (
                    GoToBasketFromDisplayCardTask(
                    )
                )
            }
        }
    }
}
