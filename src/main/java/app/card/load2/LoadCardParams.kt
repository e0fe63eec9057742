/*
 * Wraps the loading operation that LoadCardUseCase passes to the repository's loadCard.
 */
package app.card.load2

import app.ticketing.model.LoadingOperation

data class LoadCardParams(val loadingOperation: LoadingOperation)
