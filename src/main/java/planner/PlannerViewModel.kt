/*
 * Holds trip-planning state and turns a Planning into itineraries for the screens. requestPlanning
 * cancels any running search and launches a new job. fetchItineraries fills missing ends from the
 * device location and turns the schedule into a departure or arrival time. It then calls the
 * loader with the display options and language, and publishes itineraries or an error through
 * LiveData, with loading set for the call. A successful search also advances a review-prompt
 * counter kept in shared preferences.
 */
package planner

import app.meltario.PlanningAddress
import analytics2.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import app.dashboard.ItineraryLoader
import app.dashboard.LocationUseCase
import app.itinerary.Itinerary
import app.itinerary.PlannerFilter
import app.itinerary.PlannerFilterDateTime
import kotlinx.coroutines.Job
import quebec.artm.chrono.R
import quebec.artm.chrono.data.planner.PlannerScheduleType
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.review.prompt.ReviewPromptManager
import app.schedule2.ItinerariesResult
import kotlinx.coroutines.launch
import java.util.Calendar

class PlannerViewModel(
    application: Application,
    val plannerDataProvider: ItineraryLoader,
    val locationProvider: LocationUseCase,
    val analytics: AnalyticsTracker,
    val reviewManager: ReviewPromptManager
) : BaseViewModel(application) {

    /**
     * While this is null, loadItineraries does nothing.
     */
    var planning: Planning? = null

    /** The itinerary loader, under the name the result screens read it by. */
    val plannerData: ItineraryLoader get() = plannerDataProvider
    /**
     * Defaults to leaving at the instant of construction, which is in the past by search time, so
     * the default sends neither time.
     */
    var schedule = PlannerFilterDateTime(PlannerScheduleType.LEAVE_AT, Calendar.getInstance())
    var displayOptions = PlannerFilter(true, true, true, true)
    /**
     * Kept so that requestPlanning can cancel the previous search before starting another.
     */
    var searchJob: Job? = null
    val languageConfig: String = application.getString(R.string.language_config)
    val itineraries = MutableLiveData<List<Itinerary>>()
    val loading = MutableLiveData(false)

    suspend fun fetchItineraries(planning: Planning) {
        // A missing end falls back to the device location; if that is unavailable too, null is
        // passed to the loader.
        val origin = planning.origin ?: locateCurrentPlace()
        val destination = planning.destination ?: locateCurrentPlace()
        loading.setValue(true)

        val scheduleType: PlannerScheduleType = schedule.plannerScheduleType
        val dateTime = schedule.dateTime

        // Only a time in the future is sent, in seconds, as departure or arrival depending on the type
        val departure = if (scheduleType == PlannerScheduleType.LEAVE_AT && dateTime.after(Calendar.getInstance())) {
            // Integer division drops the milliseconds, so 1,700,000,000,500 ms becomes
            // 1,700,000,000 s.
            dateTime.timeInMillis / 1000
        } else {
            null
        }
        val arrival = if (scheduleType == PlannerScheduleType.ARRIVE_AT && dateTime.after(Calendar.getInstance())) {
            dateTime.timeInMillis / 1000
        } else {
            null
        }

        when (
            val response: Result2<ItinerariesResult> = plannerDataProvider.fetchItineraries(
                origin,
                destination,
                departure,
                arrival,
                displayOptions.showBusTrain,
                displayOptions.showBusOnly,
                displayOptions.showMetroOnly,
                displayOptions.exoOnly,
                languageConfig
            )
        ) {
            is Success -> {
                reviewManager.recordInstallDate()
                if (reviewManager.reviewEnabled) {
                    val prefs = reviewManager.sharedPreferenceManager.preferences
                    val itineraryCounter = prefs?.getInt("REVIEW_ITINERARY_COUNT", 0) ?: 0

                    val threshold = reviewManager.itineraryThreshold
                    // The counter stops at the threshold: with 3, counts 0, 1 and 2 are raised and
                    // 3 is kept; a null threshold never counts.
                    if (threshold != null && itineraryCounter < threshold) {
                        val editor = reviewManager.sharedPreferenceManager.preferences?.edit()
                        editor?.putInt("REVIEW_ITINERARY_COUNT", itineraryCounter + 1)?.apply()
                    }

                    // Runs whenever reviews are enabled, even if the counter was not raised.
                    reviewManager.updateShouldShow()
                }
                itineraries.setValue(response.value.itineraries)
            }
            is Failure -> {
                // The list is also emptied, so results from an earlier search do not stay shown.
                messages.setValue(ErrorData.PLANNER_NO_RESULT_ERROR)
                itineraries.setValue(emptyList())
            }
        }

        loading.setValue(false)
    }

    suspend fun locateCurrentPlace(): PlanningAddress? {
        val location = locationProvider.getLocation()
        // Null when no location is known; otherwise an address with an empty label and only
        // coordinates.
        return location?.let { loc ->
            PlanningAddress(
                "",
                latitude = loc.latitude,
                longitude = loc.longitude
            )
        }
    }

    fun requestPlanning(requestedPlanning: Planning) {
        searchJob?.cancel(null)
        // Cleared here because a cancelled search may stop before fetchItineraries resets it.
        loading.setValue(false)
        searchJob = launch(block = PlannerValidationLambda(this, requestedPlanning))
    }

    /** Plans the stored trip again, e.g. after the time or the modes changed. */
    suspend fun loadItineraries() {
        planning?.let { fetchItineraries(it) }
    }
}
