package app.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.SessionManager
import app.map.element.NavigationStateHolder
import app.meltario.Place
import app.repository.ConfigRepository
import app.repository.FeedRepository
import app.settings.AppPreferences
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
    val selectedRoute = MutableLiveData<Route?>(null)

}
