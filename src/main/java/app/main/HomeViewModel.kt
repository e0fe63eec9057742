package app.main

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.SessionManager
import app.map.element.NavigationStateHolder
import app.map.element.BaseSpacing
import app.map.element.MapClickEvent
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import app.meltario.Place
import app.repository.ConfigRepository
import app.repository.FeedRepository
import app.settings.AppPreferences
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics2.AnalyticsTracker
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class HomeViewModel @Inject constructor(
    application: Application,
    val configRepository: ConfigRepository,
    val sharedPreferenceManager: AppPreferences,
    val feedRepository: FeedRepository,
    val profileDataProvider: SessionManager,
    val placeProvider: CurrentPlaceUseCase,
    val mapNavigator: NavigationStateHolder,
    val analytics: AnalyticsTracker
) : BaseViewModel(application) {
    /**
     * Coroutines from this view model run on the main thread, so they may write LiveData values
     * directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    var refreshJob: Job? = null
    /**
     * Starts at tab 0; TabSwitchClickListener maps 0, 1 and any other index to three views.
     */
    val tabLiveData = MutableLiveData(0)
    val loadingState = MutableLiveData(false)

    init {
        // State holder that is created but never kept
        MutableLiveData(false)
    }

    val selectedPlace = MutableLiveData<Place?>(null)
    val selectedRoute = MutableLiveData<Planning?>(null)

    /** The map's clicks, handed on by MainActivity's observer (kind 4); MainActivity opens the nearby lines there (kind 2). */
    val messagesState = MutableLiveData<MapClickEvent?>()

    /** The name MainActivity observes [selectedRoute] under (the planning that LocationPlanningLambda sets; MainActivityCallback kind 0 opens it). */
    val displayState get() = selectedRoute

    /** The drawer's fares and pricing (MenuClickListener kind 4): the tariff page (TariffInfoCoroutine). */
    fun getPermanentFareInfo(activity: Activity, anchorView: View) = launch { TariffInfoCoroutine(this@HomeViewModel, activity, anchorView) }

    fun onMapEvent(mapEvent: BaseSpacing) {
        if (mapEvent is MapClickEvent) messagesState.value = mapEvent
    }

}
