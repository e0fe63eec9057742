/*
 * View model for a bookmark screen. On creation it logs an analytics event and starts the
 * suggestions provider on an empty query. It turns locations into addresses through
 * placeDataProvider and publishes them in two separate LiveData fields. A failed lookup is sent to
 * the remote logger and resets that field to an empty string. fetchLocation hands this view model
 * to a separate lambda inside a coroutine.
 */
package app.bookmark2

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationUseCase
import app.dashboard.MergeLoadLambda
import app.dashboard.SearchViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.meltario.Place
import app.result.Failure
import app.result.Success
import app.analytics.AnalyticsEvent

class BookmarkViewModel @Inject constructor(
    application: Application,
    val locationProvider: LocationUseCase,
    val suggestionsProvider: SearchViewModel,
    private val placeDataProvider: CurrentPlaceUseCase,
    val analytics: AnalyticsTracker,
    private val chronoLog: RemoteLogger
) : BaseViewModel(application) {

    val localAddress = MutableLiveData("")
    val mapAddress = MutableLiveData("")
    val selectedPlace = MutableLiveData<Location?>(null)
    /**
     * No initial value, so observers receive nothing until the first assignment.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    init {
        analytics.logEvent(AnalyticsEvent.CREATE_BOOKMARK)
        // The suggestions start from an empty search, as the search bar's do.
        suggestionsProvider.searchQuery = ""
        suggestionsProvider.launch(block = MergeLoadLambda(suggestionsProvider, ""))
    }

    /** Locate me: the address where the user is goes to localAddress (none without a location). */
    fun fetchLocation() = launch { FetchLocationLambda(this@BookmarkViewModel)() }

    suspend fun loadLocalAddress(location: Location) {
        val outcome = placeDataProvider.findPlaceNear(location)
        // An outcome that is neither Success nor Failure leaves localAddress unchanged.
        if (outcome is Success) {
            // setValue changes the value synchronously and is only allowed on the main thread.
            localAddress.setValue(outcome.data.address)
        } else if (outcome is Failure) {
            chronoLog.log(
                ChronoLogEvent.SUGGESTION_DATA_PROVIDER,
                "Error while getting local address from FavoriteAddress screen",
                outcome.error
            )
            // Clearing the field means an address from an earlier successful lookup is not left on
            // screen.
            localAddress.setValue("")
        }
    }

    /**
     * Same lookup as loadLocalAddress, but it writes mapAddress and logs its own message, so the
     * two fields change independently.
     */
    suspend fun loadMapAddress(location: Location) {
        val outcome = placeDataProvider.findPlaceNear(location)
        if (outcome is Success) {
            mapAddress.setValue(outcome.data.address)
        } else if (outcome is Failure) {
            chronoLog.log(
                ChronoLogEvent.SUGGESTION_DATA_PROVIDER,
                "Error while getting local address from map for favorite address",
                outcome.error
            )
            mapAddress.setValue("")
        }
    }


}
