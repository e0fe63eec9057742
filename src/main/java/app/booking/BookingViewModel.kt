/*
 * Exposes the provider's lineups and booking results to the UI. Loading errors from the lineup
 * provider and failed booking requests both end up in one single-event errors stream. The loading
 * observer is attached with observeForever at construction and removed in onCleared, so it stays
 * active for as long as this view model lives.
 */
package app.booking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import base.BaseViewModel
import favorites.FavoritesManager
import favorites.FavoritesViewModel2
import app.schedule2.Lineup
import app.result.SingleEventLiveData
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success
import app.booking2.BookingUseCase2

class BookingViewModel (
    application: Application,
    internal val lineupDataProvider: FavoritesViewModel2,
    internal val favoriteDataProvider: FavoritesManager,
    internal val bookingUseCase: BookingUseCase2,
) : BaseViewModel(application) {

    // Forwards errors reported by the lineup provider to this view model's error stream
    private val errorObserver = Observer<ErrorData> {
        errors.setValue(it)
    }

    /** What the tab shows once: an ErrorData, or a confirmation's string resource. */
    val errors = SingleEventLiveData<Any?>()

    val bookingCount = MutableLiveData(0)
    internal val bookingStatus = MutableLiveData<Any>()

    internal val lineups: LiveData<List<Lineup>> =
        lineupDataProvider.favoritesLiveData as LiveData<List<Lineup>>

    init {
        (lineupDataProvider.loadingLiveData as LiveData<ErrorData>).observeForever(errorObserver)
    }

    /**
     * Suspends until the booking request returns. On Failure, the throwable is mapped to ErrorData
     * and posted to errors, then false is returned. On Success, true is returned and nothing is
     * posted.
     */
    suspend fun bookLineup(id: String): Boolean {
        return when (val response = bookingUseCase.requestBooking(id)) {
            is Success -> true
            is Failure -> {
                val data = bookingUseCase.mapError(response.throwable)
                errors.setValue(data)
                false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        (lineupDataProvider.loadingLiveData as LiveData<ErrorData>).removeObserver(errorObserver)
    }
}
