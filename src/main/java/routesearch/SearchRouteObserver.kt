/*
 * Bundles four observers of the search fragment into one class, chosen by kind. Kind 0 shows a
 * list of disruptions, and kind 1 opens an error dialog for missing schedule data. Kind 2 pushes
 * the view model's results into the list adapter, restores the saved scroll position and tints the
 * clear icon. Any other kind draws route polylines on the shared map. Each kind casts the observed
 * value to its own type.
 */
package routesearch

import android.graphics.PorterDuff
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.element.BoundOnElementOnMapRequest
import app.map.element.HideIcon
import app.map.element.MapElements
import app.booking.TabCalls
import app.schedule2.Item
import app.schedule2.StopData
import base.ShowMissingScheduleData
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment
import java.util.ArrayList
import java.util.UUID

// kind picks which of the fragment's observers this instance stands for
class SearchRouteObserver(val fragment: SearchRouteFragment, val kind: Int) : Observer<Any?> {

    /**
     * A null list is skipped, and every element must be a Disruption.
     */
    fun handleResults(results: List<Any>?) {
        if (results != null) {
            fragment.dataSource.showDisruptions(fragment.requireContext(), results as List<app.meltario.Disruption>)
        }
    }

    override fun onChanged(results: Any?) {
        when(kind) {
            0 -> handleResults(results as List<Any>?)
            1 -> {
                val error = (results as ShowMissingScheduleData?)?.errorData
                if (error != null) {
                    TabCalls.showErrorDialog(error, fragment.parentFragmentManager)
                }
            }
            2 -> {
                // This kind reads results from the view model, not from the delivered value, so
                // the delivered value only signals a change.
                val viewModel = fragment.mSearchRouteViewModel
                val list = viewModel.results.value
                if (list != null) {
                    // Agency labels on rows are shown only in search mode.
                    fragment.mItemAdapter.showAgency = fragment.mSearchRouteViewModel.isSearchMode
                    fragment.mItemAdapter.items = list as List<Item>
                    fragment.mItemAdapter.notifyDataSetChanged()
                    fragment.mItemAdapter.notifyDataSetChanged()
                    val indices = fragment.mFragmentScrollPos
                    // The saved position is stored under the key SearchRouteFragment. With offset
                    // 0, that row is placed at the top of the list. This works only with a
                    // LinearLayoutManager.
                    val plan = indices["SearchRouteFragment"]
                    if (plan != null) {
                        val layoutManager = fragment.binding!!.resultsList.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(plan, 0)
                        }
                    }
                    // With showResults false the tint is removed. Otherwise the icon is tinted
                    // with routeColor using SRC_ATOP.
                    if (!viewModel.showResults.get()) {
                        fragment.binding!!.clearIcon.background.setColorFilter(null)
                    } else {
                        val icon = fragment.binding!!.clearIcon.background
                        val now: Int = viewModel.routeColor.get()
                        icon.setColorFilter(now, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
            else -> {
                if (results != null) {
                    val mMap = fragment.sharedViewModel
                    // The icon is hidden first. Each model then becomes one route element with a
                    // fresh UUID as its id and no stops. Last, the map is fitted to the polylines.
                    mMap.onMapRequest(HideIcon.instance)
                    for (model in results as List<RoutePolylineDataModel>) {
                        val elementId = UUID.randomUUID().toString()
                        // polylines must hold lists of Location points, or the cast fails.
                        mMap.onMapRequest(MapElements.createRouteElements(fragment.requireContext(), model.polylines as List<List<Location>>, elementId, model.color, ArrayList<StopData>(), 0, "", "", DirectionType.UNDEFINED))
                    }
                    mMap.onMapRequest(BoundOnElementOnMapRequest(MapElementType.POLYLINE, null))
                }
            }
        }
    }
}
