/*
 * Holds the fare-history screen's state as LiveData that LoadHistoryLambda fills: the display
 * list, the empty and loading flags, and the raw fares. loadHistory starts that loader as a
 * coroutine on each call. A page view is tracked once, when the view model is built.
 */
package app.history.model

import kotlinx.coroutines.launch
import analytics.Analytics
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.BaseViewModel
import app.deeplink.IsChronoAccountUseCase
import app.navigation.NavigationTaskFactory
import app.payment2.TransitFare
import app.transit.fare.TransitFareSyncer
import javax.inject.Inject

/** The ViewModel for the list of past transit fare trips. */
class HistoryViewModel @Inject constructor(
    application: Application,
    internal val getHistoryUseCase: TransitFareSyncer,
    internal val getIsUserLoggedCase: IsChronoAccountUseCase,
    analytics: Analytics
) : BaseViewModel(application) {

    /**
     * Starts as an empty list, so observers get a value before the first load.
     */
    @JvmField internal val historyItems = MutableLiveData<List<HistoryDataModel>>(listOf())

    /**
     * Both flags start false; the loader sets isLoading around the refresh and sets isEmpty once
     * the refresh has a result.
     */
    @JvmField internal val isEmpty = MutableLiveData<Boolean>(false)
    @JvmField internal val isLoading = MutableLiveData<Boolean>(false)

    /**
     * Holds the last fetched fares; each trip row looks up its owning fare here, and this is reset
     * to empty on failure.
     */
    @JvmField internal var ticketCards: List<TransitFare> = listOf()

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory

    /**
     * The injected Analytics must be an AnalyticsTracker, or construction throws
     * ClassCastException.
     */
    init {
        (analytics as AnalyticsTracker).trackPageView("payment_transit_fare_list")
    }

    override val secretDataSource: NavigationTaskFactory get() {
        return navigationTaskFactory
    }

    /** The screen's (re)start: the history of a logged user's fares and trips. */
    fun loadHistory() {
        // Makes a new loader for each call and hands it the coroutine's own scope.
        launch { LoadHistoryLambda(this@HistoryViewModel)(this) }
    }
}
