/*
 * Provides meltario station markers by plugging a station data source into MarkerMapViewModel,
 * with nearby mode turned off. fetchNearby refreshes only on the main, vehicle-sharing detail or
 * route-search screens. It reports success only when the refresh succeeds and the meltario station
 * filter is enabled.
 */
package app.map.markers

import android.app.Application
import app.map.element.NavigationStateHolder
import app.repository.MarkerFilterConfigRepository2
import app.repository.MarkerFilterConfigRepository as MarkerFilterConfigRepositoryInterface
import javax.inject.Inject
import quebec.artm.chrono.ui.NavigationId

class MeltarioMarkerSource @Inject constructor(
    application: Application,
    markerFilterConfigRepository: MarkerFilterConfigRepositoryInterface,
    meltarioStationDataProvider: MapDataSource,
    mapNavigator: NavigationStateHolder
) : MarkerMapViewModel(
    application,
    markerFilterConfigRepository,
    meltarioStationDataProvider,
    mapNavigator
) {

    override val isNearbyEnabled = false

    override suspend fun fetchNearby(): Boolean {
        // A missing navigation event gives a null id, which fails all three checks, so this
        // returns false and the data source is not refreshed.
        if (mapNavigator.navigator.navigationEvents.value?.navigationId != NavigationId.MAIN &&
            mapNavigator.navigator.navigationEvents.value?.navigationId != NavigationId.VEHICLE_SHARING_DETAIL &&
            mapNavigator.navigator.navigationEvents.value?.navigationId != NavigationId.SEARCH_ROUTE
        ) {
            return false
        }

        // A failed refresh short-circuits before the config load; the cast throws if the
        // repository is not a MarkerFilterConfigRepository2.
        return markerDescriptorDataProvider.refresh() &&
                (markerFilterConfigRepository as MarkerFilterConfigRepository2).loadFilterConfig().meltarioStationEnabled
    }
}
