package routesearch

import android.view.View
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import androidx.recyclerview.widget.LinearLayoutManager
import app.schedule2.LabeledEntry
import app.schedule2.RouteInfo
import app.schedule2.SimpleLabeledEntry
import kotlinx.coroutines.launch
import listeners.ItemClickCallback
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment

/**
 * A tap on a row of the lines of a mode ([type] 2 of the click listener the shrinker merged for the
 * lines and stops lists, app/nearby/ListClickListener.kt, written there against another version's
 * rows; [target] is the screen). A line opens its detail (outbound); a group of agencies lists its
 * agencies, an agency its lines, each pushed on the screen's levels first.
 */
class SearchRouteItemClick(val target: SearchRouteFragment, val type: Int) : ItemClickCallback {

    override fun onItemClick(v: View, position: Int) {
        val stops = target
        val d = stops.mSearchRouteViewModel
        val lineList = d.results.value ?: return
        if (lineList.size > position) {
            // SimpleLabeledEntry (a group) is also a LabeledEntry (an agency): it is tested first.
            when (val item = lineList[position]) {
                is RouteInfo -> stops.run {
                    // Routes always open in the OUTBOUND direction. The selection is cleared only
                    // after the scroll position is saved.
                    preferences.openRouteDetail(item.id, item.extraId!!, item.gtfsRouteId, item.shortName, DirectionType.OUTBOUND)
                    (binding!!.resultsList.layoutManager as? LinearLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition()
                        ?.let { f -> mFragmentScrollPos[SearchRouteFragment::class.java.simpleName] = f }
                    d.clearSelection()
                }
                is SimpleLabeledEntry -> stops.run {
                    binding!!.countText.sendAccessibilityEvent(8)
                    applyRouteColor(item)
                    // The item is pushed on navStack before its data starts loading.
                    d.navStack.push(item)
                    d.launch { RouteCoroutine(d, item.id).load() }
                    mAnalytics.trackSelectContent("ListeAgences", "Horaire")
                }
                is LabeledEntry -> stops.run {
                    binding!!.countText.sendAccessibilityEvent(8)
                    applyRouteColor(item)
                    d.navStack.push(item)
                    d.launch { StopScheduleCoroutine(d, item.id).load() }
                    mAnalytics.trackSelectContent("ListeLignes", "Horaire")
                    // A null agency code is logged as an empty string.
                    mAnalytics.analyticService.logEvent(AnalyticsEvent.AGENCY_ROUTE_SHOWN, AnalyticParameter(AnalyticParameterKey.AGENCY_CODE, item.code ?: ""))
                }
            }
        }
        // This runs whenever results are non-null, even for an out-of-range position.
        stops.secondListener?.adjustAppBarHeight()
    }
}
