/*
 * Reacts to route screen data changes. The mode given at construction decides what the value means
 * and which part of RouteFragment it updates: the direction tabs, the selected direction, the
 * disruption icon, an error dialog, or the realtime vehicle markers on the map. Branches that use
 * the value cast it to the type their mode expects, without any check. Every view access goes
 * through fragment.binding!!, so the observer must fire only while the fragment's binding is set.
 */
package app.positions

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import utils.ColorHelper as ContextColors
import quebec.artm.chrono.ui.error.showErrorDialog
import androidx.core.graphics.drawable.DrawableCompat
import app.schedule2.value
import app.ui.binding.TabsBinding
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import app.map.element.MapElements
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.route.RouteFragment
import app.card.ui.AppUtils

class RouteObserver(val fragment: RouteFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> showDirectionTabs(any as ArrayList<Pair<DirectionType, String>>?)

            1 -> {
                var routeDirectionList: ArrayList<Pair<DirectionType, String>>? =
                    fragment.mRouteViewModel.directionPairs.value
                // A selected position outside the list discards the list, so nothing is selected
                // and the list is never indexed out of range. Examples are -1 when no tab is
                // selected, or 2 for a list with two entries.
                if (routeDirectionList != null && !(fragment.binding!!.headsignTab.selectedTabPosition >= 0 && fragment.binding!!.headsignTab.selectedTabPosition < routeDirectionList.size)) {
                    routeDirectionList = null
                }
                if (routeDirectionList != null) {
                    val pair = routeDirectionList[fragment.binding!!.headsignTab.selectedTabPosition]
                    pair?.let { RouteFragment.onDirectionSelected(fragment, pair.first) }
                }
            }

            // Disruptions result
            2 -> {
                val hasDisruptions = any as Boolean?
                var isTop = false
                if (hasDisruptions == true) {
                    // A single disruption with code MAJEUR is enough to tint the icon, and the
                    // loop stops at the first match.
                    for (mDisruption in fragment.mRouteViewModel.emptyDisruptions) {
                        if (mDisruption.code == "MAJEUR") {
                            isTop = true
                            break
                        }
                    }
                    // Only a major disruption changes the tint. Otherwise the icon keeps whatever
                    // tint its drawable already has.
                    if (isTop) {
                        DrawableCompat.setTint(
                            fragment.binding!!.icon.drawable,
                            ContextColors.getColor(fragment.requireContext(), R.color.disruption_major)
                        )
                    }
                    // Clicking the icon shows the disruption list through RouteClickListener mode
                    // 1.
                    fragment.binding!!.icon.setOnClickListener(
                        RouteClickListener(
                            fragment,
                            1
                        )
                    )
                    fragment.binding!!.icon.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.icon.visibility = View.GONE
                }
            }

            // Mode 3 also calls showDirectionTabs, but that method builds tabs only in mode 0, so
            // here it takes its other branch.
            3 -> showDirectionTabs(any as ArrayList<Pair<DirectionType, String>>?)

            4 -> {
                val error = any as ErrorData?
                if (error != null) {
                    showErrorDialog(error, fragment.parentFragmentManager)
                }
            }

            else -> {
                val vehiclePositions = any as List<PositionResponse>
                val routeDescription = fragment.mRouteViewModel.selectedLine.value?.description ?: ""
                val route = fragment.mRouteViewModel.selectedLine.value
                // Without a selected line, vehicles are drawn as TRAIN with an empty description.
                val routeType = route?.routeType ?: TransportType.TRAIN
                // Removals are built from the previous mStops before it is replaced. This removes
                // the markers from the last update before the new ones are sent; swapping these
                // steps would remove the new positions instead.
                val removals = MapElements.createVehicleRemovals(fragment.mStops)
                fragment.mapViewmodel.onMapRequest(removals)
                // Copying into a new ArrayList keeps mStops separate from the list the source
                // emitted.
                fragment.mStops = ArrayList(vehiclePositions)
                val realtimeVehicles =
                    MapElements.createRealtimeVehicles(vehiclePositions, routeType, routeDescription)
                fragment.mapViewmodel.onMapRequest(realtimeVehicles)
            }
        }
    }

    /**
     * Only mode 0 rebuilds the tabs. It clears the layout first, so each call shows exactly the
     * directions it is given. A null list throws NullPointerException at the emptiness check.
     */
    fun showDirectionTabs(directionPairs: ArrayList<Pair<DirectionType, String>>?) {
        when (mode) {
            0 -> {
                fragment.binding!!.headsignTab.removeAllTabs()

                if (directionPairs!!.isEmpty()) {
                    // empty now so remove the listener
                    fragment.binding!!.headsignTab.removeOnTabSelectedListener(fragment.mDirectionObserver)
                } else {
                    fragment.binding!!.headsignTab.setSelectedTabIndicatorColor(RouteFragment.getRouteColor(fragment))

                    for (pair in directionPairs) {
                        val t = fragment.binding!!.headsignTab.newTab()
                        val tabs = fragment.binding!!.headsignTab

                        val cardinalName = AppUtils.localizeCardinal(
                            fragment.requireContext(), pair.second
                        )
                        val tabTextColor = RouteFragment.getRouteColor(fragment)

                        val inflater: LayoutInflater = LayoutInflater.from(fragment.context)

                        // The view is inflated with no parent because setCustomView attaches it to
                        // the tab.
                        @SuppressLint("InflateParams") val tabView =
                            inflater.inflate(R.layout.custom_tab, null)

                        val directionIcon = tabView.findViewById<View>(R.id.direction_icon) as ImageView
                        val directionTitle = tabView.findViewById<View>(R.id.direction_title) as TextView

                        // Apply styles
                        directionIcon.setColorFilter(tabTextColor, PorterDuff.Mode.SRC_ATOP)

                        // Apply the text string
                        directionTitle.text = cardinalName
                        directionTitle.contentDescription =
                            fragment.getString(R.string.content_desc_direction, cardinalName)

                        t.setCustomView(tabView)

                        // Tabs are added without being selected, so the loop alone decides the
                        // selection: only the tab whose direction equals selectedDirection is
                        // selected.
                        tabs.addTab(t, false)

                        if (pair.first == fragment.mRouteViewModel.selectedDirection.value) {
                            fragment.tintDirectionHeader(t, R.attr.directionNameSelected)
                            // After addTab the tab has a parent. A null parent would throw here
                            // instead of selecting the tab.
                            val parent = t.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                            parent.selectTab(t, true)
                        } else {
                            fragment.tintDirectionHeader(t, R.attr.directionName)
                        }

                    }
                    // The direction listener is added only after every tab exists and the stored
                    // direction has been selected.
                    fragment.binding!!.headsignTab.addOnTabSelectedListener(fragment.mDirectionObserver)
                    // Sent from the badge after the tabs change.
                    fragment.binding!!.footer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            else -> if (directionPairs != null && fragment.secondListener != null) {
                // only requires the fragment to be attached to an activity
                fragment.requireActivity()
            }
        }
    }
}

/** The direction tabs, as this observer names them (the binding's tab layout). */
private val TabsBinding.headsignTab get() = tabLayout
