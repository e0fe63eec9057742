/*
 * Handles LiveData updates for MainActivity, with the fixed kind choosing how each value is cast
 * and applied. Kinds 0 and 1 refresh the navigation menu adapter. Kind 2 turns a map click into a
 * nearby-route search and recentres the map. Kind 3 shows or removes alert fragments from an
 * ObneVioDataModel. Kind 4 fans a map event out to six view models. Any other kind takes
 * NavigationInfo and sets the search fragment, the floating buttons and the app bar offset for the
 * current screen.
 */
package app.main

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.map.element.BaseSpacing
import app.map.element.CenterAndZoomRequest
import app.map.element.MapClickEvent
import app.map.element.NoPadding.instance as NoPadding
import app.navigation5.NavigationInfo
import app.positions.RouteFragmentArgs
import obnevio.ObneVioDataModel
import obnevio.CardAlertFragment as CardObneVioFragment
import obnevio.MessageAlertFragment as MessageObneVioFragment
import obnevio.RouteMessageArgument
import obnevio.StopMessageArgument
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.main.MainActivity
import stopschedule.StopScheduleFragmentArgs

/**
 * The kind must match the type the observed data emits, because every branch casts value without
 * checking it.
 */
class MainActivityObserver(private val activity: MainActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val imageId = value as Int?
                if (imageId == null || imageId != 0) {
                    // An id of 0 leaves the icon and the adapter untouched. Any other id replaces
                    // the news feed icon and redraws the whole menu.
                    val adapter = activity.navAdapterMenu
                    adapter.newsFeedIcon = imageId!!
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val isLoggedIn = value as Boolean
                // Every emission redraws the full menu list, whatever the flag's value.
                activity.navAdapterMenu.notifyDataSetChanged()
            }
            2 -> {
                val mapClickEvent = value as MapClickEvent?
                if (mapClickEvent != null) {
                    val location = mapClickEvent.location
                    // A click event without a location does nothing.
                    if (location != null) {
                        activity.navigator.navigateToNearbyRoute(location.latitude, location.longitude, false)
                        // This centres the map at zoom 16 on the tapped point, then dispatches the
                        // shared NoPadding instance, in that order.
                        activity.dispatchMapAction(CenterAndZoomRequest(16.0f, location))
                        activity.dispatchMapAction(NoPadding)
                    }
                }
            }
            3 -> {
                val obneVioData = value as ObneVioDataModel
                // Branches follow the declaration order of ObneVioId
                when (obneVioData.currentObneVioId.ordinal) {
                    0 -> {
                        activity.showObneVio(CardObneVioFragment(), "CARD")
                    }
                    1 -> {
                        // With null args no alert is shown. The bundle is parsed as route args to
                        // build the message argument.
                        obneVioData.args?.let { args ->
                            val routeArgs = RouteFragmentArgs.fromBundle(args)
                            val routeId = routeArgs.routeId
                            val bundle = Bundle()
                            // The GTFS route id and agency id become the new fragment's arguments
                            // under the "MessageArgument" key.
                            bundle.putParcelable("MessageArgument", RouteMessageArgument(routeArgs.gtfsRouteId, routeArgs.agencyId))
                            val alertFragment = MessageObneVioFragment()
                            alertFragment.arguments = bundle
                            activity.showObneVio(alertFragment, "ROUTE_MESSAGE")
                        }
                    }
                    2 -> {
                        // This mirrors the route case, but parses stop schedule args and tags the
                        // fragment STOP_MESSAGE.
                        obneVioData.args?.let { args ->
                            val stopArgs = StopScheduleFragmentArgs.fromBundle(args)
                            val stopId = stopArgs.stopId
                            val bundle = Bundle()
                            bundle.putParcelable("MessageArgument", StopMessageArgument(stopArgs.gtfsStopId, stopArgs.agencyId))
                            val alertFragment = MessageObneVioFragment()
                            alertFragment.arguments = bundle
                            activity.showObneVio(alertFragment, "STOP_MESSAGE")
                        }
                    }
                    3 -> {
                        // With no lastObneVioId, nothing is removed.
                        val dismissId = obneVioData.lastObneVioId
                        if (dismissId != null) {
                            // The lookup uses the enum constant's name as the tag, so it finds a
                            // fragment only if showObneVio added one under that exact string.
                            val shownAlert = activity.supportFragmentManager.findFragmentByTag(dismissId.name)
                            if (shownAlert != null) {
                                // commit() throws if the activity state is already saved, unlike
                                // the commitAllowingStateLoss calls further down.
                                activity.supportFragmentManager.beginTransaction().apply {
                                    remove(shownAlert)
                                }.commit()
                            }
                        }
                    }
                }
            }
            4 -> {
                // The same event object goes to each view model in this order, starting with the
                // activity's own.
                val mapEvent = value as BaseSpacing
                activity.mMainActivityViewModel.onMapEvent(mapEvent)
                activity.mapMarkerLayerViewModel.onMapEvent(mapEvent)
                activity.publicTransportMarkerMapViewModel.onMapEvent(mapEvent)
                activity.flexMapViewModel.onMapEvent(mapEvent)
                activity.ralriVioMapViewModel.onMapEvent(mapEvent)
                activity.meltarioStationMapViewModel.onMapEvent(mapEvent)
            }
            else -> {
                val info = value as NavigationInfo
                val screenId = info.navigationId
                // The search event id is read once, before any fragment transaction.
                val searchId = activity.navigator.searchEvents.value
                if (screenId == NavigationId.MAIN || screenId == NavigationId.PLANNER_RESULT) {
                    // The search fragment is shown only when it is hidden and the latest search
                    // event is not the fullscreen search id. A null event counts as not
                    // fullscreen.
                    if (!activity.searchFragment.isVisible && (searchId == null || searchId != R.id.fragment_search_fullscreen)) {
                        activity.supportFragmentManager.beginTransaction().apply {
                            // The fragment slides in and out. The two zeros turn off the pop
                            // animations.
                            setCustomAnimations(R.anim.slide_down, R.anim.slide_up, 0, 0)
                            show(activity.searchFragment)
                        }.commitAllowingStateLoss()
                    }
                } else if (activity.searchFragment.isVisible) {
                    activity.supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.slide_down, R.anim.slide_up, 0, 0)
                        hide(activity.searchFragment)
                    }.commitAllowingStateLoss()
                }
                // fabQuinary is not touched on MAIN, so it keeps whatever visibility an earlier
                // screen gave it.
                if (screenId == NavigationId.MAIN) {
                    // Unlike GONE, an invisible FAB keeps its space in the layout.
                    activity.binding.fabSecondary.setVisibility(View.INVISIBLE)
                    activity.binding.fabSecondary.setElevation(0.0f)
                    activity.binding.fabPrimary.setVisibility(View.VISIBLE)
                    activity.binding.fabPrimary.setElevation(10.0f)
                    activity.binding.fabTertiary.setExpanded(true)
                    // NfcActivationLambda is launched in the activity's scope each time MAIN is
                    // emitted.
                    activity.launch(block = NfcActivationLambda(activity))
                } else if (screenId == NavigationId.PLANNER_RESULT) {
                    activity.binding.fabSecondary.setVisibility(View.INVISIBLE)
                    activity.binding.fabPrimary.setVisibility(View.INVISIBLE)
                    activity.binding.fabQuinary.setVisibility(View.INVISIBLE)
                    activity.binding.fabTertiary.setVisibility(View.INVISIBLE)
                } else if (screenId == NavigationId.PLANNER_DETAIL_RESULT) {
                    activity.binding.fabSecondary.setVisibility(View.VISIBLE)
                    activity.binding.fabPrimary.setVisibility(View.INVISIBLE)
                    activity.binding.fabQuinary.setVisibility(View.INVISIBLE)
                    activity.binding.fabTertiary.setVisibility(View.INVISIBLE)
                } else {
                    activity.binding.fabSecondary.setVisibility(View.VISIBLE)
                    activity.binding.fabSecondary.setElevation(10.0f)
                    activity.binding.fabPrimary.setVisibility(View.INVISIBLE)
                    activity.binding.fabPrimary.setElevation(0.0f)
                    activity.binding.fabQuinary.setVisibility(View.INVISIBLE)
                    activity.binding.fabTertiary.setVisibility(View.INVISIBLE)
                }
                // This runs for every screen, MAIN included, after the buttons are updated.
                val appBarLayout = activity.binding.appBar
                val layoutParams = appBarLayout.layoutParams
                // The cast assumes the app bar's parent is a CoordinatorLayout. Any other layout
                // params throw.
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                // Any other behavior skips the offset animation.
                if (behavior is AppBarLayout.Behavior) {
                    ValueAnimator.ofInt().apply {
                        interpolator = DecelerateInterpolator()
                        // Each frame writes the offset and requests layout so the new position is
                        // drawn.
                        addUpdateListener { behavior.topAndBottomOffset = it.animatedValue as Int; appBarLayout.requestLayout() }
                        // The app bar animates from its current offset to minus 45% of the screen
                        // height. With a height of 2000, (2000 * 0.45).toInt() * -1 = -900.
                        setIntValues(behavior.topAndBottomOffset, (activity.getScreenHeight() * 0.45f).toInt() * -1)
                        duration = 400
                    }.start()
                }
            }
        }
    }
}
