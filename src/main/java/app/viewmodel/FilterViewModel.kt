package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.meltario.MarkerFilter
import app.map.element.BaseSpacing
import app.map.element.MapClickEvent
import app.map.element.ShowDetail
import app.flags.SettingsStore
import app.repository.ConfigRepository
import app.repository.MarkerFilterConfigRepository as MarkerFilterConfigRepositoryInterface
import base.BaseViewModel
import analytics2.AnalyticsTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FilterViewModel(
    application: Application,
    val markerFilterConfigRepository: MarkerFilterConfigRepositoryInterface,
    val configRepository: ConfigRepository,
    settings: SettingsStore,
    val analytic: AnalyticsTracker
) : BaseViewModel(application) {
    var bixiServiceEnabled: Boolean? = null
    var flexActivated: Boolean? = null
    var stationActivated: Boolean? = null
    var filterState = MarkerFilter()

    companion object {
        // Merges stored filters with feature flags; flags not yet observed publish as false.
        fun publishState(viewModel: FilterViewModel) {
            with(viewModel) {
                uiState.setValue(
                    MarkerFilterConfig(
                        filterState.busEnabled,
                        filterState.metroEnabled,
                        filterState.trainEnabled,
                        filterState.bixiEnabled,
                        bixiServiceEnabled ?: false,
                        filterState.ralriVioEnabled,
                        filterState.shuttleEnabled,
                        filterState.remEnabled,
                        filterState.flexEnabled,
                        filterState.meltarioStationEnabled,
                        stationActivated ?: false,
                        flexActivated ?: false,
                    )
                )
            }
        }
    }


    init {

        // Each collector suspends for its flow's life, so each needs a separate coroutine.
        launch {
            BixiServiceEnabledCollector(this@FilterViewModel).collect()
        }

        launch {
            FlexActivatedCollector(this@FilterViewModel).collect()
        }

        launch {
            StationActivatedCollector(this@FilterViewModel).collect()
        }

        launch {
            FilterConfigCollector(this@FilterViewModel).collect()
        }
        // turn the bixi filter on once and remember that it was done
        val sp = settings.preferenceManager.preferences
        // Missing preferences or a missing key count as 0, so the reset runs.
        val value = sp?.getInt("BIXI_RESET_VALUE", 0) ?: 0
        if (value < 1) {
            // With null preferences nothing is stored, so the reset repeats on every construction.
            settings.preferenceManager.preferences?.edit()?.putInt(
                "BIXI_RESET_VALUE", 1
            )?.apply()
            // Copies the stored filter (the default MarkerFilter() when none is stored), not
            // filterState, which the collector has not filled yet.
            launch { updateFilterState(MarkerFilter.copy(markerFilterConfigRepository.markerFilter.first(), false, false, false, true, false, false, false, false, false, 511 - 8)) }
        }

    }


    /**
     * Set after the init block, as Kotlin initializes in declaration order; publishState reads it.
     */
    val uiState = MutableLiveData<MarkerFilterConfig>()
    val events = MutableLiveData<Any>()
    /** MainActivity's name for [events]: whether the map layers card shows (MainMenuClickListener kind 9 opens it). */
    val cardMarkersVisible get() = events

    /** The map's events (MainActivity's observer, kind 4): a click on the map or on a marker closes the map layers' card. */
    fun onMapEvent(mapEvent: BaseSpacing) {
        if (mapEvent is MapClickEvent || mapEvent is ShowDetail) cardMarkersVisible.value = false
    }


    /**
     * Saves the given filter config in the background.
     */
    fun updateFilterState(config: MarkerFilter) {
        // State is not published here; it changes only through the collected filter flow.
        launch {
            FilterConfigSaver(this@FilterViewModel, config).save()
        }

    }

}
