/*
 * Provides flex-car markers by plugging a flex data source into MarkerMapViewModel, with nearby
 * mode turned off. fetchNearby refreshes only on the main, vehicle-sharing detail or route-search
 * screens. It reports success only when the refresh succeeds and the flex filter is enabled.
 */
package app.map.markers

import android.app.Application
import app.map.element.NavigationStateHolder
import app.repository.MarkerFilterConfigRepository2
import app.repository.MarkerFilterConfigRepository as MarkerFilterConfigRepositoryInterface
import javax.inject.Inject
import quebec.artm.chrono.ui.NavigationId

class FlexMarkerSource @Inject constructor(
    application: Application,
    markerFilterConfigRepository: MarkerFilterConfigRepositoryInterface,
    flexDataProvider: MapDataSource,
    mapNavigator: NavigationStateHolder
) : MarkerMapViewModel(
    application,
    markerFilterConfigRepository,
    flexDataProvider,
    mapNavigator
) {

    override val isNearbyEnabled = false

    override suspend fun fetchNearby(): Boolean {
        // With no navigation event yet, the id is null and matches none of the three, so this
        // returns false without refreshing.
        if (mapNavigator.navigator.navigationEvents.value?.navigationId != NavigationId.MAIN &&
            mapNavigator.navigator.navigationEvents.value?.navigationId != NavigationId.VEHICLE_SHARING_DETAIL &&
            mapNavigator.navigator.navigationEvents.value?.navigationId != NavigationId.SEARCH_ROUTE
        ) {
            return false
        }

        // The && skips loading the filter config when refresh fails; the cast throws
        // ClassCastException if the injected repository is not a MarkerFilterConfigRepository2.
        return markerDescriptorDataProvider.refresh() &&
                (markerFilterConfigRepository as MarkerFilterConfigRepository2).loadFilterConfig().flexEnabled
    }
}
