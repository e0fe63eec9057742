/*
 * Holds the validate-trip screen's state along with the use cases, scheduler and analytics that
 * LoadValidatedTicket and TripFragmentObserver call through it. Those helpers write loading,
 * ticketData, customDialog and navigationTask, and the fragment observes them. loadValidatedTicket
 * must complete first, because validation reads ticketData.
 */
package app.nav.trip

import kotlinx.coroutines.launch
import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.binding.adapters.BaseViewModel
import app.navigation.NavigationTaskFactory
import app.resources.ColorRes
import app.resources.StringResources2
import app.ticketing.validation.ValidateTripUseCase
import app.work.TransitFareWorkScheduler
import dialog.CustomDialogDataModel
import fare.ValidationTripUseCase
import javax.inject.Inject

class ValidateTripViewModel @Inject constructor(application: Application,
                                                val getTransiFareUseCase: ValidationTripUseCase,
                                                val validateTripUseCase: ValidateTripUseCase,
                                                val notificationsHelper: TransitFareWorkScheduler,
                                                val analytics: Analytics): BaseViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory

    /**
     * Reads the field-injected factory; since it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    val loading = MutableLiveData(false)
    /** The screen's navigation, under the name the validation step sets it by. */
    val navigationTask get() = navigationEvents
    val ticketData = MutableLiveData<ValidatedFareDataModel>()

    /**
     * Shared by both validation failure paths: a failed call, and a success without a validated
     * trip.
     */
    fun showValidateTripError() {
        customDialog.value = CustomDialogDataModel(
            title = getString(StringResources2.validate_trip_error_title),
            message = getString(StringResources2.validate_trip_error_message),
            positiveButtonLabel = getString(StringResources2.generic_success_ok),
            isCancelable = false,
            titleColorRes = ColorRes.color_red_error)
    }

    /** The screen's (re)start: the fare to validate. */
    fun loadValidatedTicket(transitFareId: Long) {
        // Each call starts a new coroutine and a new helper object that holds only this view model
        // and the id.
        launch { LoadValidatedTicket(this@ValidateTripViewModel, transitFareId)() }
    }
}
