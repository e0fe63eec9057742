/*
 * Drives a route search screen: it walks from route groups to agencies to routes through the
 * transit repository, filters routes by a text query and zone, and sets header title, colour and
 * icon through observable fields. The top of navStack decides what navigateBack loads, and every
 * emission of the repository's agency flow runs navigateBack again. Loading one agency's routes
 * also posts its polylines and then follows that agency's disruptions through a channel kept in
 * loadJob. clearSelection cancels that channel, and reset, onCleared and loadRouteDetails all call
 * it first.
 */
package routesearch

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.card.ui.AppUtils
import app.chrono.support.IconResolver
import utils.ColorHelper
import app.result.Failure
import app.result.Success
import app.compose.ComposeUtils
import app.data2.TransitRepository
import app.data2.agencyFlow
import app.logging.RemoteLogger
import app.repository.DisruptionRepository2
import app.schedule2.Item
import app.schedule2.LabeledEntry
import app.schedule2.RouteInfo
import app.schedule2.SimpleLabeledEntry
import app.model.AgencyWrapper
import app.model.RouteWrapper
import app.routes.AgencyRoutesResult
import app.routes.RoutePolylines
import analytics2.AnalyticsTracker
import app.review.prompt.RouteComparator
import base.DataMissingErrorViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import java.util.Stack

class RouteSearchViewModel(
    application: Application,
    val mDataService: TransitRepository,
    val disruptionRepositoryImpl: DisruptionRepository2,
    val analytics: AnalyticsTracker,
    chronoLog: RemoteLogger,
) : DataMissingErrorViewModel(application, null, analytics, chronoLog) {

    /** The schedule database, under the name the search helpers use. */
    val dataService: TransitRepository get() = mDataService

    /**
     * Header state bound by the view; showRoute and applyTransportStyle write these fields.
     */
    val titleText = ObservableField<String>()
    val routeColor = ObservableInt()
    val showResults = ObservableBoolean(false)
    val iconBackground = ObservableInt()
    val iconPadding = ObservableInt(0)
    /**
     * Its id goes into every repository query, and its ordinal picks the branch in
     * applyTransportStyle.
     */
    var transportType = TransportType.BUS
    /**
     * Holds either RouteInfo lists or LabeledEntry lists, depending on the navigation level.
     */
    val results = MutableLiveData<List<Any>>()
    val resultsMessage = MutableLiveData("")
    val routeItems = MutableLiveData<List<RoutePolylineDataModel>>()
    val primaryColor: Int = ContextCompat.getColor(application, R.color.colorPrimary)
    var agencyId: String? = null
    var isSearchMode = false
    /**
     * This class only reads the top entry, which selects what navigateBack loads and which zone
     * filterResults applies.
     */
    val navStack: Stack<Item> = Stack()
    var selectedRouteName: String? = null
    var loadedItems: ArrayList<RouteInfo>? = null
    /**
     * Under the RTM-GROUP zone, filterResults keeps a route only if its extraId equals an id in
     * this list.
     */
    val routeGroups: ArrayList<LabeledEntry> = ArrayList()
    val stopsByRoute: HashMap<Long, ArrayList<RouteInfo>> = HashMap()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Set true when the latest disruption list has entries, and false when it is null or empty or
     * after clearSelection.
     */
    val isEmptyState = MutableLiveData(false)
    /**
     * Cancelling this channel ends the consumeEach loop in collectAgencyData.
     */
    var loadJob: ReceiveChannel<List<*>?>? = null
    var detailList: List<*>? = null
    val iconSize: Int = application.resources.getDimensionPixelSize(R.dimen.paddingSearchRouteIcon)

    init {
        results.postValue(ArrayList<RouteInfo>())
        
        // Collect Agency Flow
        launch {
            // collect suspends for as long as this coroutine runs, so each new agency emission
            // reloads the current level.
            mDataService.agencyFlow.collect { navigateBack() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the disruption channel so it does not outlive the view model.
        clearSelection()
    }

    fun filterResults(query: String, data: ArrayList<RouteInfo>?) {
        if (data == null) return
        // SimpleLabeledEntry is a LabeledEntry too, so a group on top also supplies the zone.
        val lastItem = if (navStack.empty()) null else navStack.last()
        val zone = if (lastItem is LabeledEntry) lastItem.zone else null
        
        val matched = ArrayList<RouteInfo>()
        for (route in data) {
            // An empty query reaches the startsWith branch, and startsWith("") is true, so it
            // matches every route. A non-empty query is a case-insensitive substring match: "12"
            // matches short name "121".
            val found = if (query.length >= 1) {
                route.shortName.contains(query, true) || route.longName.contains(query, true)
            } else {
                route.shortName.startsWith(query, true) || route.longName.startsWith(query, true)
            }
            if (found) {
                matched.add(route)
            }
        }
        
        val finalFiltered = ArrayList<RouteInfo>()
        for (route in matched) {
            var skip = false
            // A null or empty zone keeps every matched route.
            if (zone != null && zone.isNotEmpty()) {
                // The RTM-GROUP check is case-sensitive, because ignoreCase is false.
                if (zone.equals("RTM-GROUP", false)) {
                    skip = routeGroups.firstOrNull { it.id == route.extraId } == null
                } else {
                    // Any other zone must equal the route description exactly.
                    skip = route.description != zone
                }
            }
            if (!skip) {
                finalFiltered.add(route)
            }
        }
        
        val result = AppUtils.sortedCopy(finalFiltered)
        // setValue must run on the main thread. results uses postValue, so the message can change
        // before the new list is delivered.
        resultsMessage.setValue(
            if (result.isEmpty()) getString(R.string.research_no_results)
            else getString(R.string.research_with_results, result.size)
        )
        results.postValue(result)
    }

    fun navigateBack() {
        // An empty stack means the top level, so any earlier disruption tracking is dropped first.
        if (navStack.empty()) {
            clearSelection()
            launch {
                val res = mDataService.getSearchAgency(transportType.id, null)
                if (res is Success) {
                    val data = res.value as AgencyRoutesResult
                    val agencies = data.agencies
                    // The header first shows the returned agency as a group entry. In the
                    // single-agency case below, showRoute(null) replaces this with the transport
                    // style.
                    data.agency?.let { agency ->
                        showRoute(SimpleLabeledEntry(agency.groupId, agency.name, agency.iconCode, agency.brandColor))
                    }
                    
                    // With exactly one agency the list is skipped and its routes load directly.
                    if (agencies.size == 1) {
                        val first = agencies.first()
                        showRoute(null)
                        this@RouteSearchViewModel.launch { loadAgencyRoutes(first) }
                    } else {
                        // Groups are added before agencies, then both are sorted together by
                        // RouteComparator.
                        val list = ArrayList<LabeledEntry>()
                        for (group in data.groups) {
                            list.add(SimpleLabeledEntry(group.groupId, group.name, group.iconCode, group.brandColor))
                        }
                        for (agency in agencies) {
                            list.add(LabeledEntry(agency.recordId, agency.agencyId, agency.name, agency.iconCode, agency.brandColor))
                        }
                        val sorted = list.sortedWith(RouteComparator())
                        results.postValue(sorted)
                    }
                }
            }
        } else {
            val lastNav = navStack.last()
            // SimpleLabeledEntry must be tested before LabeledEntry, since it is a subtype and
            // would otherwise take the agency branch.
            if (lastNav is SimpleLabeledEntry) {
                val routeGroupId = lastNav.id
                launch {
                    // The group id narrows the agency query to that group.
                    val res = mDataService.getSearchAgency(transportType.id, routeGroupId)
                    if (res is Success) {
                        val data = res.value as AgencyRoutesResult
                        val list = ArrayList<LabeledEntry>()
                        for (agency in data.agencies) {
                            list.add(LabeledEntry(agency.recordId, agency.agencyId, agency.name, agency.iconCode, agency.brandColor))
                        }
                        results.postValue(list.sortedWith(RouteComparator()))
                    }
                }
            } else if (lastNav is LabeledEntry) {
                // The entry's id is the agency argument; these routes get no altName, no train
                // ordering and no polylines.
                val agencyId = lastNav.id
                launch {
                    val res = mDataService.getSearchRoute(transportType.id, agencyId)
                    if (res is Success) {
                        val routes = ArrayList<RouteInfo>()
                        for (item in (res.value as RoutePolylines).routes) {
                            routes.add(ComposeUtils.toRouteInfo(item))
                        }
                        results.postValue(routes)
                    }
                }
            }
        }
    }

    private suspend fun loadAgencyRoutes(agency: AgencyWrapper) {
        val res = mDataService.getSearchRoute(transportType.id, agency.recordId)
        if (res is Success) {
            val data = res.value as RoutePolylines
            val routes = ArrayList<RouteInfo>()
            val items = data.routes
            val polylines = ArrayList<RoutePolylineDataModel>()
            
            for (item in items) {
                val route = ComposeUtils.toRouteInfo(item)
                // Every route is labelled with its agency's name.
                route.altName = agency.name
                routes.add(route)
                
                val routeColor = ColorHelper.parseColor(primaryColor, route.color)
                // Polylines are looked up by route id. Routes without an entry add nothing, so
                // routeItems can be shorter than the route list.
                val polylineItems = data.polylines[route.id]
                if (polylineItems != null) {
                    polylines.add(RoutePolylineDataModel(routeColor, polylineItems))
                }
            }
            
            routeItems.postValue(polylines)
            // Trains are sorted only after polylines are collected, so polyline order stays in
            // repository order.
            if (transportType == TransportType.TRAIN) {
                routes.sortWith(TrainOrderComparator())
            }
            results.postValue(routes)
            
            // Starts disruption tracking for the agency of the first returned route.
            loadRouteDetails(items)
        } else if (res is Failure) {
            // results still holds whatever was shown before, so hasResults reports whether the
            // screen already had data when the load failed.
            val resultValue = results.value
            val hasResults = !resultValue.isNullOrEmpty()
            logDataMissingError(res.exception, agency.recordId, null, null, null, hasResults)
        }
    }

    /**
     * Hides the results header and styles it by transport type. The branch is chosen by ordinal,
     * and each branch reads a fixed constant's resources, so reordering TransportType changes
     * which style a type gets. Every path ends with padding 0.
     */
    fun applyTransportStyle() {
        showResults.set(false)
        val type = transportType
        val appConfig = getApplication<Application>()
        
        when (type.ordinal) {
            0 -> {
                val resources = appConfig.resources
                titleText.set(resources.getString(TransportType.BUS.resName))
                iconBackground.set(TransportType.BUS.resIconBackground)
            }
            1 -> {
                val resources = appConfig.resources
                titleText.set(resources.getString(TransportType.REM.resName))
                iconBackground.set(TransportType.REM.resIconBackground)
                iconPadding.set(0)
                return
            }
            2 -> {
                val resources = appConfig.resources
                titleText.set(resources.getString(TransportType.METRO.resName))
                iconBackground.set(TransportType.METRO.resIconBackground)
            }
            3 -> {
                // Trains and shuttles also log an analytics event each time the style is applied.
                analytics.analyticService.logEvent(
                    AnalyticsEvent.AGENCY_ROUTE_SHOWN,
                    AnalyticParameter(AnalyticParameterKey.AGENCY_CODE, "TRAINS")
                )
                val resources = appConfig.resources
                titleText.set(resources.getString(TransportType.TRAIN.resName))
                iconBackground.set(TransportType.TRAIN.resIconBackground)
                iconPadding.set(0)
                return
            }
            4 -> {
                analytics.analyticService.logEvent(
                    AnalyticsEvent.AGENCY_ROUTE_SHOWN,
                    AnalyticParameter(AnalyticParameterKey.AGENCY_CODE, "ARTM")
                )
                val resources = appConfig.resources
                titleText.set(resources.getString(TransportType.SHUTTLE.resName))
                iconBackground.set(TransportType.SHUTTLE.resIconBackground)
                iconPadding.set(0)
                return
            }
        }
        iconPadding.set(0)
    }

    /**
     * Returns to the bus type with empty lists. It uses setValue, so it must run on the main
     * thread.
     */
    fun reset() {
        transportType = TransportType.BUS
        titleText.set("")
        selectedRouteName = null
        loadedItems = null
        results.setValue(ArrayList<RouteInfo>())
        stopsByRoute.clear()
        routeItems.setValue(emptyList())
        clearSelection()
    }

    /**
     * Uses the entry's name, colour and line icon only when its zone is non-null. A null entry or
     * null zone falls back to the transport style.
     */
    fun showRoute(route: LabeledEntry?) {
        if (route != null) {
            titleText.set(route.name)
            // The entry's region is parsed as the header colour.
            val color = ColorHelper.parseColor(primaryColor, route.region)
            val zone = route.zone
            if (zone != null) {
                val iconBg = IconResolver.lineIconRes(zone)
                iconBackground.set(iconBg)
                routeColor.set(color)
                // Entry icons get iconSize padding; transport styles get 0.
                iconPadding.set(iconSize)
                showResults.set(true)
                return
            }
        }
        applyTransportStyle()
    }

    /**
     * An empty list, or a first route without an agency, leaves the current disruption tracking
     * untouched.
     */
    fun loadRouteDetails(items: ArrayList<RouteWrapper>) {
        val firstRoute = if (items.size > 0) items[0].agency else null
        val agencyId = firstRoute?.agencyId
        val region = firstRoute?.brandColor ?: ""
        val name = firstRoute?.name ?: ""
        
        if (agencyId != null) {
            // The previous channel is cancelled before the new agency's disruptions are followed.
            clearSelection()
            launch { collectAgencyData(agencyId) }
            Pair(region, name)
        }
    }

    /** Follows the disruptions of the agency [agencyId] (the lines' screen starts it again when shown). */
    suspend fun collectAgencyData(agencyId: String) {
        // Stored so clearSelection can clear it and cancel the channel; consumeEach returns once
        // the channel is closed or cancelled.
        this.agencyId = agencyId
        val channel = disruptionRepositoryImpl.getDisruptions(agencyId)
        loadJob = channel
        channel.consumeEach {
            detailList = it
            // setValue here needs this coroutine to be on the main thread.
            isEmptyState.setValue(!it.isNullOrEmpty())
        }
    }

    /**
     * Cancels disruption tracking and clears its agency, data and flag. It is safe to call when
     * nothing is being tracked.
     */
    fun clearSelection() {
        loadJob?.cancel()
        loadJob = null
        agencyId = null
        detailList = null
        isEmptyState.setValue(false)
    }
}
