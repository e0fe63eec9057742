/*
 * Turns map requests from a navigation state holder into drawing commands on a shared flow, while
 * keeping its own registry of map element groups keyed by title and remembering which group is
 * selected. When the observed navigation state reports the map ready, onMapRequest reads the
 * holder's current request and either updates the registry and posts add, update or remove
 * commands, or forwards camera and padding requests as commands. runElementActions handles a
 * tapped group: it looks the group up in the registry and runs each of its items, which can center
 * the camera, navigate or change the selection. The observer is registered in init and must be
 * removed in onCleared.
 */
package app.map.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chrono.support.BookmarkNavigator
import app.meltario.station.ActionMeltarioVehiclesToDetail
import app.dashboard.LocationUseCase
import app.map.element.*
import app.navigation4.GenericGoToFlexDetail
import app.navigation5.resetBottomSheet
import kotlinx.coroutines.launch
import app.traffic.TrafficInfoDialog
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MapViewModel @Inject constructor(
    application: Application,
    val mapNavigator: NavigationStateHolder,
    val locationProvider: LocationUseCase
) :
    BaseViewModel(application) {

    /**
     * Replay of 20 plus 20 extra slots with DROP_OLDEST means tryEmit never suspends or fails;
     * when commands pile up past the buffer, the oldest are discarded, and a new collector
     * receives up to the last 20 commands.
     */
    val eventChannel = MutableSharedFlow<BaseCommand>(20, 20, BufferOverflow.DROP_OLDEST)

    /**
     * Fires on every navigation state change but acts only once the map is ready; the request it
     * handles is read from mapNavigator, not from the emitted holder.
     */
    val mapListener = NavigationStateObserver<NavigatorStateHolder>(
        lifecycleOwner = this,
    ) { navStateHolder ->
        if (navStateHolder.mapReady) {
            onMapRequest(mapNavigator.currentMapRequest)
        }
    }

    /**
     * Set to ShowDetail.instance at the start of every runElementActions call.
     */
    val loadingState = MutableLiveData<Any>()

    /** The device's location as last saved (the sales-outlet list saves it at each change of [loadingState]). */
    var lastKnownLocation: chrono.artm.quebec.chronoutils.common.location.Location? = null

    /**
     * The lookup runs in a coroutine, so the field is not updated when this returns; a null
     * location leaves the previous value in place.
     */
    fun saveLastKnownLocation() {
        launch { locationProvider.getLocation()?.let { lastKnownLocation = it } }
    }

    /**
     * The group currently drawn as selected; its action is what gets reposted to draw it in its
     * normal form again when the selection moves or is cleared.
     */
    private var selectedElement: MapElementGroup? = null

    /**
     * Keyed by group title, which is also the id that runElementActions and SelectedMarkerRequest
     * look up.
     */
    private val elementsById = hashMapOf<String, MapElementGroup>()

    init {
        // observeForever is tied to no lifecycle, so the removeObserver in onCleared is the only
        // thing that stops callbacks once this view model is gone.
        mapNavigator.navigationState.observeForever(mapListener)
    }

    /**
     * The when has no else branch, so request types not listed here do nothing.
     */
    fun onMapRequest(mapRequest: BaseIconState) {

        when (mapRequest) {
            is AddMapElementsRequest -> {
                val mapElementGroup = mapRequest.mapElements

                mapElementGroup.forEach {
                    // The registry keeps the first group seen for a title, yet every group in the
                    // batch, duplicates included, is still sent to the map; if "A" is already
                    // registered, a new "A" is drawn but the old one stays in the registry.
                    if (!elementsById.containsKey(it.title)) {
                        elementsById[it.title] = it
                    }
                }

                postEvent(AddMapElementsCommand(mapElementGroup.map { it.action }))
                // Re-marks the stored selected group, not the newly added one, when the batch
                // contains its title.
                if (mapElementGroup.any { it.title == selectedElement?.title }) {
                    selectedElement?.let {
                        showSelectedElement(it)
                    }
                }
            }

            is UpdateRequest -> {
                val updatedElementList = mapRequest.mapElements

                updatedElementList.forEach {
                    // Unlike an add, an update overwrites the registry entry and also swaps the
                    // selection to the new group, so the highlight below uses the fresh data.
                    if (selectedElement?.title == it.title) {
                        selectedElement = it
                    }
                    elementsById[it.title] = it
                }
                postEvent(UpdateCommand(updatedElementList.map { it.action }))
                if (updatedElementList.any { it.title == selectedElement?.title }) {
                    selectedElement?.let {
                        showSelectedElement(it)
                    }
                }
            }

            is RemoveMapElementsRequest -> {
                // Entries are removed from the registry by id and one removal command is posted
                // for the whole list.
                updateElements(elements = mapRequest.mapElementsToRemove)
            }

            is HideIcon -> {
                // Drops the registry and selection with a single ClearSelection command instead of
                // per-element removals.
                selectedElement = null
                elementsById.clear()
                postEvent(ClearSelection.instance)
            }

            is RemoveAllByTypeRequest -> {
                // A null category matches every category of the type: for type X with no category
                // every X entry is removed; with category C only X entries whose category is C.
                val elementsToBeRemoved = elementsById.filter {
                    it.value.type == mapRequest.mapElementType &&
                            (
                                    mapRequest.mapElementCategory == null ||
                                            it.value.category == mapRequest.mapElementCategory
                                    )
                }

                // Nothing is posted when no registered element matches.
                if (elementsToBeRemoved.isNotEmpty()) {
                    updateElements(elementsToBeRemoved.entries.map { it.value.toRemovalEntry() })
                }
            }

            is ResetIcon -> {
                launch {
                    LastLocationLoader.load(this@MapViewModel)
                }
            }

            is CenterAndZoomRequest -> {
                postEvent(
                    CenterAndZoomCommand(
                        zoomLevel = mapRequest.zoomLevel,
                        mapRequest.location
                    )
                )
            }

            is NewBoundLimitRequest -> {
                postEvent(NewBoundLimitCommand(mapRequest.boundLimit))
            }

            is BoundOnElementOnMapRequest -> {
                postEvent(
                    BoundOnElementCommand(
                        elementType = mapRequest.mapElementType,
                        padding = mapRequest.padding
                    )
                )
            }

            is PaddingRequest -> {
                postEvent(
                    PaddingCommand(
                        mapRequest.topPadding,
                        mapRequest.bottomPadding
                    )
                )
            }

            is NoPadding -> {
                // This request clears the selection; no padding command is posted.
                clearSelection()
            }

            is SelectedMarker -> {
                postEvent(ShowMarkers.instance)
            }

            is SelectedMarkerRequest -> {
                // Unknown ids are ignored, and showSelectedElement ignores groups that are not
                // markers.
                elementsById[mapRequest.mapElementId]?.run {
                    showSelectedElement(this)
                }
            }
        }
    }

    override fun onCleared() {
        mapNavigator.navigationState.removeObserver(mapListener)
    }

    /**
     * Items run in list order; an id missing from the registry runs nothing.
     */
    fun runElementActions(mapElementGroupId: String) {

        // Set before the lookup, so it happens even when the id is unknown.
        loadingState.setValue(ShowDetail.instance)

        val mapElementGroup = elementsById[mapElementGroupId]

        mapElementGroup?.items?.forEach {
            when (it) {
                is Center -> {
                    postEvent(CenterCommand(it.location))
                }

                is GoToCommand -> {
                    try {
                        // Each destination is wrapped in a lambda and invoked below inside the
                        // try; goToData types not listed give null and nothing runs.
                        val navigationMethodCall: (() -> Unit)? = when (val goToData = it.goToData) {
                            is GoToNearbyCommand -> {
                                {
                                    mapNavigator.navigator.navigateToNearbyRoute(
                                        latitude = goToData.location.latitude,
                                        longitude = goToData.location.longitude,
                                        isStopLocation = goToData.isStopLocation
                                    )
                                }
                            }

                            is GoToStopScheduleCommand -> {
                                {
                                    mapNavigator.navigator.openStop(
                                        routeId = goToData.routeId,
                                        gtfsRouteId = goToData.gtfsRouteId,
                                        routeShortName = goToData.routeShortName,
                                        directionType = goToData.directionType,
                                        stopId = goToData.stopId,
                                        gtfsStopId = goToData.gtfsStopId,
                                        stopCode = goToData.stopCode,
                                        agencyId = goToData.agencyId,
                                        occurrence = goToData.occurrence
                                    )
                                }
                            }

                            is GoToBixiDetail -> {
                                {
                                    mapNavigator.navigator.openVehicleStation(
                                        stationId = goToData.stationId
                                    )
                                }
                            }

                            is OneOffset -> {
                                {
                                    TrafficInfoDialog().show(
                                        mapNavigator.fragmentManager,
                                        "TrafficInfoDialog"
                                    )
                                }
                            }

                            is GoToPlannerCommand -> {
                                {
                                    mapNavigator.navigator.showPlannerResult(
                                        planning = goToData.planningAddress
                                    )
                                }
                            }

                            is GoToRalriVioDetail -> {
                                {
                                    BookmarkNavigator
                                        .goToRalriVioDetail(
                                            context = mapNavigator.activityContext,
                                            ralriVioId = goToData.ralriVioId,
                                            gtmExtra = null
                                        )
                                }
                            }

                            is GoToFlexDetail -> {
                                {
                                    mapNavigator.navigator.bottomSheetNavController.navigate(
                                        GenericGoToFlexDetail(
                                            carId = goToData.externalTransportCarId,
                                            originGeoLocation = null
                                        )
                                    )
                                }
                            }

                            is ZeroOffset -> {
                                {
                                    mapNavigator.navigator.resetBottomSheet()
                                }
                            }

                            is GoToMeltarioCarDetail -> {
                                {
                                    ActionMeltarioVehiclesToDetail(
                                        vehicleId = goToData.vehicleId,
                                        startDateTime = goToData.startTime,
                                        endDateTime = goToData.endTime,
                                        originGeoLocation = goToData.originLocation
                                    ).let { mapNavigator.navigator.bottomSheetNavController.navigate(it.getId(), it.getArguments()) }
                                }
                            }

                            else -> null
                        }

                        // Only IllegalStateException thrown during navigation is swallowed; any
                        // other exception propagates to the caller.
                        navigationMethodCall?.invoke()
                    } catch (e: IllegalStateException) {
                        // Navigation failures are ignored
                    }
                }

                is DisplaySelectedIcon -> {
                    // Reached only when the group was found, because the item loop runs on a
                    // non-null group.
                    showSelectedElement(mapElementGroup)
                }

                // Matched by equality with the shared instance, not by type.
                EmptyInsets.instance -> {
                    clearSelection()
                }
            }
        }
    }

    /**
     * Removing an id that is not registered is harmless, and that id is still included in the
     * removal command sent to the map.
     */
    private fun updateElements(elements: List<MapElementToBeRemoved>) {

        elements.forEach {
            elementsById.remove(it.idToRemove)
        }

        postEvent(RemoveElementsCommand(elements.map { MapElementToBeRemovedDataModel(it.idToRemove, it.mapElementType) }))
    }

    fun postEvent(command: BaseCommand) {
        // With DROP_OLDEST this emit always succeeds, so it is safe to call from non-suspending
        // code.
        eventChannel.tryEmit(command)
    }

    private fun showSelectedElement(mapElementGroup: MapElementGroup) {

        // Non-marker groups are never shown as selected and do not change selectedElement.
        if (mapElementGroup is MarkerElement) {
            val action = mutableListOf<MapAction>().apply {
                // The previous selection's plain action goes first in the same update, so the old
                // marker is restored before the new one is drawn with its selected icon;
                // reselecting the same group sends its plain and selected forms in that order.
                selectedElement?.action?.let { add(it) }
                add(
                    MarkerDataModel(
                        category = mapElementGroup.mapElementCategory,
                        id = mapElementGroup.uniqueId,
                        location = mapElementGroup.location,
                        icon = mapElementGroup.selectedIcon,
                        highLightedIcon = mapElementGroup.highLightedIcon,
                        isAlwaysVisible = mapElementGroup.isAlwaysVisible,
                        isVisible = mapElementGroup.isVisible,
                        iconRatio = mapElementGroup.iconRatio,
                        anchor = mapElementGroup.anchor,
                        rotation = mapElementGroup.rotation,
                        isFlat = mapElementGroup.isFlat,
                        zIndex = mapElementGroup.zIndex
                    )
                )
            }

            postEvent(UpdateCommand(action))

            // Assigned only after posting, so the lookup above still sees the previous selection.
            selectedElement = mapElementGroup
        }
    }

    private fun clearSelection() {
        // Does nothing when nothing is selected or the selection has no action; otherwise the
        // stored action is reposted to restore the marker's normal form.
        selectedElement?.action?.let { action ->
            postEvent(UpdateCommand(listOf(action)))
            selectedElement = null
        }
    }
}
