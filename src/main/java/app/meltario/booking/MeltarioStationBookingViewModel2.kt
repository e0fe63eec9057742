/*
 * View model for the station booking screen. It starts observing bookings as soon as it is
 * created, and it holds the LiveData and booking times that finishBooking and other callers read
 * and write.
 */
package app.meltario.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dashboard.MeltarioStationProvider
import app.dashboard.IsMeltarioLinkedUseCase
import analytics2.AnalyticsTracker

class MeltarioStationBookingViewModel2 @Inject constructor(
    application: Application,
    val meltarioStationDataProvider: MeltarioStationProvider,
    val meltarioDataProvider: IsMeltarioLinkedUseCase,
    val analytics: AnalyticsTracker
) : BaseViewModel(application) {

    val loading = MutableLiveData<Any?>()
    val error = MutableLiveData<ModificationBookingMessageModel>()
    val isLoading = MutableLiveData(false)
    val isBusy = MutableLiveData(false)
    val isExtending = MutableLiveData(false)
    val isClosing = MutableLiveData(false)
    val events = MutableLiveData<Any>()

    var job: kotlinx.coroutines.Job? = null
    var stations: List<Any?>? = null
    var busy: Boolean = false
    var startTime: Long? = null
    var endTime: Long? = null
    var deadline: Long? = null

    /**
     * Collection starts at construction, launched on the view model itself, so it begins before
     * any observer attaches to the LiveData fields.
     */
    init {
        launch {
            observeBookings()
        }
    }

    /**
     * Returns the three times only when all of them are set. If start and end are set but deadline
     * is null, the result is null, not a partial triple. The order matches the start, end,
     * deadline parameters of finishBooking.
     */
    fun getTimes(): Triple<Long, Long, Long>? {
        val start = startTime ?: return null
        val end = endTime ?: return null
        val dl = deadline ?: return null
        return Triple(start, end, dl)
    }

    /** The running collection of the bookings, and the provider, under the names the collector uses. */
    var navigator: kotlinx.coroutines.Job?
        get() = job
        set(value) {
            // navigator and job share the same storage, so assigning either one replaces the value
            // read through the other.
            job = value
        }

    val stationDataProvider: MeltarioStationProvider
        get() = meltarioStationDataProvider
}
