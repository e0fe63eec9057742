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

class TicketViewModel @Inject constructor(
    application: Application,
    val getTransitFareUseCase: ValidationTripUseCase,
) : BaseViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    /**
     * Reading this before field injection has run throws, because navigationTaskFactory is
     * lateinit and is set only after construction.
     */
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory


    val loading = MutableLiveData<Boolean>(false)
    val ticketData = MutableLiveData<ValidatedFareDataModel>()
    val startDate = MutableLiveData<String>()
    val startTime = MutableLiveData<String>()
    val endDate = MutableLiveData<String>()
    val endTime = MutableLiveData<String>()
    val tripLabel = MutableLiveData<String>()
    val isActive = MutableLiveData<Boolean>()


    /**
     * Only the first trip is shown. With no ticket data or no trips, only isActive is reset to
     * false, and the date, time and label fields keep whatever they last held.
     */
    fun updateTripState() {
        val trip = ticketData.value?.trips?.firstOrNull()
        if (trip != null) {
            startDate.setValue(PriceFormatter.formatDate(trip.startTime))
            startTime.setValue(PriceFormatter.formatTime(trip.startTime))
            endDate.setValue(PriceFormatter.formatDate(trip.endTime))
            endTime.setValue(PriceFormatter.formatTime(trip.endTime))
            tripLabel.setValue(trip.label)
            // trip timestamps are in seconds
            isActive.setValue(trip.isValid && trip.endTime > Date().time / 1000)
        } else {
            isActive.setValue(false)
        }
    }
}
