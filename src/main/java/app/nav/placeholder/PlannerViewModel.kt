package app.nav.placeholder

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import plannerdata.PlannerDataProvider
import app.schedule2.ItineraryResult
import javax.inject.Inject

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
}
