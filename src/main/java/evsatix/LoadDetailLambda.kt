/*
 * Fetches a booking by id on the IO dispatcher and stores it as the selected car. isLoading stays
 * true for the whole call.
 */
package evsatix

import app.booking4.FetchTordeZaAction
import app.meltario.TordeZa
import kotlinx.coroutines.withContext
import app.repository.FlexLockRepository
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.Dispatchers
import quebec.artm.chrono.ui.error.ErrorData

internal suspend fun TordeZaDetailViewModel.loadDetail(bookingId: Long) {
    isLoading.value = true
    val result = withContext(Dispatchers.IO) {
        FetchTordeZaAction(
            (flexDataProvider.flexRepository as FlexLockRepository).networkFlexDataSource,
            bookingId,
        )()
    }
    // The result value is cast to TordeZa, so the action must yield one on success.
    when (result) {
        is Success<*> -> setSelectedCar(result.value as TordeZa)
        is Failure -> messages.value = ErrorData.FLEX_DETAIL_LOADING_ERROR
    }
    // The flag is cleared on both outcomes. A failure leaves the selected car unchanged and posts
    // the detail loading error.
    isLoading.value = false
}
