/*
 * Handles a click on a main screen control by running the action chosen by the integer given at
 * construction. Most codes toggle one map layer. Each toggle copies the current filterState with
 * one flag flipped, passes it to updateFilterState, then logs the flag read back from filterState.
 * The remaining codes reset to favorites, open the navigation drawer, reset the map icon, set an
 * events value, or launch another activity by class name.
 */
package app.main

import android.content.Intent
import android.view.Gravity
import android.view.View
import app.map.element.ResetIcon.instance as ResetIcon
import app.meltario.copy
import base.BaseFragment
import com.google.android.material.navigation.NavigationView
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.main.MainActivity

class MainMenuClickListener(
	private val activity: MainActivity,
	private val action: Int
) : View.OnClickListener {
	override fun onClick(view: View?) {
		// Codes 0 and 6 do the same thing. Any code outside 0 to 13 falls to the else branch and
		// toggles the bixi layer.
		when (action) {
			0 -> activity.run {
				resetToFavorites()
			}
			1 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(meltarioStationEnabled = !filterState.meltarioStationEnabled)
				)
				analytic.logTogglePrivateVehicleLayer(filterState.meltarioStationEnabled)
			}
			2 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(ralriVioEnabled = !filterState.ralriVioEnabled)
				)
				analytic.logToggleRalriVioLayer(filterState.ralriVioEnabled)
			}
			3 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(shuttleEnabled = !filterState.shuttleEnabled)
				)
				analytic.logToggleShuttleLayer(filterState.shuttleEnabled)
			}
			4 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(flexEnabled = !filterState.flexEnabled)
				)
				analytic.logToggleFlexLayer(filterState.flexEnabled)
			}
			5 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(remEnabled = !filterState.remEnabled)
				)
				analytic.logToggleRemLayer(filterState.remEnabled)
			}
			6 -> activity.run {
				resetToFavorites()
			}
			7 -> activity.run {
				navAdapterMenu.refresh()
				// Raises the navigation view above its siblings before the drawer slides in from
				// the start edge.
				findViewById<NavigationView>(R.id.navigation_view).bringToFront()
				binding.drawerLayout.openDrawer(Gravity.START)
			}
			8 -> activity.run {
				val fragment = bottomSheetChildFragment as? BaseFragment
				// The icon resets only when the sheet holds no BaseFragment, or holds one that is
				// not cancelable.
				if (fragment == null || fragment.isCancelable.not()) {
					dispatchMapAction(ResetIcon)
				}
			}
			9 -> activity.mapMarkerLayerViewModel.run {
				events.value = true
				analytic.logOpenActivationLayer()
			}
			10 -> activity.run {
				analytics.logOpusReaderAccess()
				// The target is named as a string within this app's package, so its class is not
				// referenced at compile time.
				startActivity(Intent().setClassName(activity, OPUS_ACTIVITY))
			}
			11 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(busEnabled = !filterState.busEnabled)
				)
				analytic.logToggleBusLayer(filterState.busEnabled)
			}
			12 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(metroEnabled = !filterState.metroEnabled)
				)
				analytic.logToggleMetroLayer(filterState.metroEnabled)
			}
			13 -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(trainEnabled = !filterState.trainEnabled)
				)
				analytic.logToggleTrainLayer(filterState.trainEnabled)
			}
			else -> activity.mapMarkerLayerViewModel.run {
				updateFilterState(
					filterState.copy(bixiEnabled = !filterState.bixiEnabled)
				)
				analytic.logToggleBixiLayer(filterState.bixiEnabled)
			}
		}
	}
}
