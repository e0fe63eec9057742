/*
 * Holds screen state for a view model tied to the Application through BaseViewModel: a
 * TransitRepository and a CurrentPlaceUseCase passed in at construction, a list of StopData, a
 * RouteInfo map keyed by string, and LiveData and data-binding observables that other code sets
 * and observes. Nothing here reads or writes them, so callers decide what they hold and when.
 */
package app.nearby

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data2.TransitRepository
import app.dashboard.CurrentPlaceUseCase
import base.BaseViewModel
import kotlinx.coroutines.launch
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.meltario.Place
import app.schedule2.RouteInfo
import app.schedule2.StopData
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.nearbyRoute.FindStatus

class NearbyViewModel(
    application: Application,
    val dataService: TransitRepository,
    val placeProvider: CurrentPlaceUseCase
) : BaseViewModel(application) {

    /**
     * Starts empty; the reference never changes, so callers add to it and clear it in place.
     */
    val agencies: MutableList<StopData> = mutableListOf()
    /**
     * The lines found, by GTFS id, separate from the stops found ([agencies]).
     */
    val cache = hashMapOf<String, RouteInfo>()

    val stopsLiveData    = MutableLiveData<ArrayList<RouteInfo>>()
    val routesLiveData   = MutableLiveData<Long?>()
    val arrivalsLiveData = MutableLiveData<Long?>()
    val alertsLiveData   = MutableLiveData<String?>()
    val favoritesLiveData = MutableLiveData<String?>()
    val nearbyLiveData    = MutableLiveData<Long>()
    val errorLiveData     = MutableLiveData<String>()
    val infoLiveData      = MutableLiveData<String>()
    val progressLiveData  = MutableLiveData<DirectionType>()
    val selectionLiveData = MutableLiveData<FindStatus>()
    val refreshLiveData   = MutableLiveData<Place>()

    val locationState = ObservableField<Any?>()
    val loadingFlag   = ObservableBoolean(false)
    val lastLocationState = ObservableField<Boolean>(false)


    /**
     * Both coordinates stay 0.0 until a caller assigns them.
     */
    var latitude = 0.0
    var longitude = 0.0
    var refreshing = false
}
