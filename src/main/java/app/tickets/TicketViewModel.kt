/*
 * Holds a fare ticket's display state as LiveData fields that the layout observes. loadTrips first
 * fetches and stores the validated fare through tripTicketCoroutine. Only after that fetch
 * finishes does it start the endless once-a-minute ticketPolling loop. Both the fetch and each
 * poll end in updateTripState, which turns the first stored trip into the date, time, label and
 * active fields.
 */
package app.tickets

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.BaseViewModel
import app.nav.trip.ValidatedFareDataModel
import app.navigation.NavigationTaskFactory
import fare.ValidationTripUseCase
import app.price.PriceFormatter
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class TicketViewModel @Inject constructor(
    application: Application,
    val getTransitFareUseCase: ValidationTripUseCase,
) : BaseViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory


    @JvmField
    val loading = MutableLiveData<Boolean>(false)
    val ticketData = MutableLiveData<ValidatedFareDataModel>()
    @JvmField
    val startDate = MutableLiveData<String>()
    @JvmField
    val startTime = MutableLiveData<String>()
    val endDate = MutableLiveData<String>()
    @JvmField
    val endTime = MutableLiveData<String>()
    @JvmField
    val tripLabel = MutableLiveData<String>()
    @JvmField
    val isActive = MutableLiveData<Boolean>()
    /** The trip's end date, as the ticket's layout binds it. */
    @JvmField val code: MutableLiveData<String> = endDate


    fun updateTripState() {
        // Only the first trip is shown. A null ticketData or an empty trips list leads to the else
        // branch.
        val trip = ticketData.value?.trips?.firstOrNull()
        if (trip != null) {
            startDate.setValue(PriceFormatter.formatDate(trip.startTime))
            startTime.setValue(PriceFormatter.formatTime(trip.startTime))
            endDate.setValue(PriceFormatter.formatDate(trip.endTime))
            endTime.setValue(PriceFormatter.formatTime(trip.endTime))
            // The start and end times go through PriceFormatter for both the date and the time
            // strings. Example for the check below: if the current time is 5,000,000 ms, that is
            // 5000 s, so a valid trip ending at 5060 is active and one ending at 4990 is not.
            tripLabel.setValue(trip.label)
            // trip timestamps are in seconds
            isActive.setValue(trip.isValid && trip.endTime > Date().time / 1000)
        } else {
            // Here only isActive changes; the date, time and label fields keep whatever they held
            // before.
            isActive.setValue(false)
        }
    }

    /** The screen's start: the fare's validated ticket, then its countdown refreshed every minute. */
    fun loadTrips(transitFareId: Long) {
        launch {
            tripTicketCoroutine(transitFareId)
            // Polling starts even when the fetch failed; each poll then finds no trip and keeps
            // isActive false.
            ticketPolling()
        }
    }
}
