package app.nav.placeholder

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.dashboard.ItineraryLoader as PlannerDataProvider
import app.schedule2.ItineraryResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlannerViewModel @Inject constructor(
    application: Application,
     plannerDataProvider: PlannerDataProvider
) : BaseViewModel(application) {

    /**
     * Exposed so ItineraryLoader can search the provider's current itinerary results by id.
     */
    val plannerData: PlannerDataProvider = plannerDataProvider

    // Selected itinerary for detail screen
    val selectedItinerary = MutableLiveData<ItineraryResult?>()

    /** Shows the itinerary of that id from the planner's last results, or the detail error. */
    fun loadItinerary(itineraryId: String) {
        launch { ItineraryLoader(this@PlannerViewModel, itineraryId).load() }
    }
}
