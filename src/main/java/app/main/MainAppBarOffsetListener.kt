/*
 * Reacts to each app bar scroll offset change by updating the host activity: it sets header
 * selection, floating button visibility, the overlay container's slide and fade, and map padding.
 * For a bookmark list in the bottom sheet, it also shows or hides the popup's add button. Two
 * activity fields are shared across callbacks. currentState stores the last offset handled, so a
 * repeated offset is skipped. flag is set at full expansion and cleared on any other handled
 * offset. The bookmark step runs on every callback, even when the main block is skipped.
 */
package app.main

import android.view.View
import android.widget.Button
import app.chrono.support.TopBottomPair
import app.map.element.PaddingRequest
import base.ToolbarFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment
import quebec.artm.chrono.ui.main.MainActivity

class MainAppBarOffsetListener(
	private val activity: MainActivity,
	private val collapseLimit: Int,
	private val headerHeight: Float,
) : AppBarLayout.OnOffsetChangedListener {
	override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int): Unit = with(activity) {
		val header = findViewById<View>(R.id.header)

		val imageHeader = findViewById<View>(R.id.image_header_home)

		// verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so offset
		// runs from -totalScrollRange up to 0. At full collapse the whole update block is skipped.
		val offset = abs(verticalOffset) - layout.totalScrollRange
		if (offset != 0) {
			if (verticalOffset == 0) flag = true
			else {
				if (currentState != verticalOffset) {
					currentState = verticalOffset
					// True within collapseLimit pixels of full collapse. For example,
					// totalScrollRange 600 and verticalOffset -450 give offset -150, which passes
					// a collapseLimit of 200.
					val offsetEnabled = offset >= -collapseLimit
					header?.isSelected = offsetEnabled
					// The home image header is not selected on the main tab nor on the screens listed here
					imageHeader?.isSelected = offsetEnabled && !isOnMainTab() &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.SALE_POINT_NEARBY &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.FLEX_NEARBY &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.FLEX_DETAIL &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.MELTARIO_MAIN &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.MELTARIO_STATION_AVAILABLE_VEHICLES &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.MELTARIO_STATION_VEHICLE_DETAIL &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.MELTARIO_STATION_BOOKING_DETAIL &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.MELTARIO_STATION_BOOKINGS &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.MELTARIO_STATION_BOOKING_UPDATE &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.BOOKMARK_LIST &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.PLANNER_RESULT &&
						getNavigationViewModel().currentDestination.value?.navigationId != NavigationId.PLANNER_DETAIL_RESULT
					flag = false
					hideCardMarkers()
					binding.run {
						// Both buttons hide once the visible part of the app bar is shorter than
						// headerHeight. For example, height 800, headerHeight 300 and offset -550
						// give -50.
						if (appBar.height - headerHeight + verticalOffset < 0f) {
							fabQuaternary.visibility = View.INVISIBLE
							fabTertiary.visibility = View.INVISIBLE
							hideCardMarkers()
						} else {
							fabQuaternary.show()
							// The tertiary button appears only on the main tab; the quaternary one
							// shows on any tab.
							if (isOnMainTab()) {
								fabTertiary.visibility = View.VISIBLE
							} else {
								fabTertiary.visibility = View.INVISIBLE
							}
						}
					}

					val moveUpEnabledThreshold =
						resources.getDimension(R.dimen.bottom_sheet_move_up_limit_search_bar_visibility)
					val maxOffsetY =
						resources.getDimension(R.dimen.bottom_sheet_move_up_limit_search_bar)
					// This goes negative once the visible app bar is shorter than maxOffsetY, and
					// the overlay then moves up by exactly that amount.
					val offsetY = (verticalOffset + binding.appBar.height) - maxOffsetY
					if (offsetY < 0) {
						// Alpha falls linearly from 1 to 0 as the absolute offsetY grows to the
						// threshold, and it stays 0 beyond that. For example, a threshold of 100
						// and offsetY -40 give 0.6.
						val alpha = (moveUpEnabledThreshold - if (abs(offsetY) > moveUpEnabledThreshold) moveUpEnabledThreshold else abs(
							offsetY
						)) / moveUpEnabledThreshold
						binding.overlayContainer.translationY = offsetY
						binding.overlayContainer.alpha = alpha
						activity.setPlannerButtonsEnabled(false)
					} else if (binding.overlayContainer.translationY != 0f) {
						binding.overlayContainer.translationY = 0f
						binding.overlayContainer.alpha = 1f
						activity.setPlannerButtonsEnabled(true)
					}

					// Half the scroll distance goes to both padding values. For example,
					// verticalOffset -300 sends 150 and 150.
					val paddingOffset = verticalOffset * 0.5
					activity.dispatchMapAction(PaddingRequest(abs(paddingOffset).toInt(), abs(paddingOffset).toInt()))
				}
			}
		}

		// The bookmark list add button stays visible only while the sheet offset is above the popup's top
		when (val fragment = activity.bottomSheetChildFragment) {
			is BookmarkListFragment -> {
				// The sheet's distance from full collapse plus the fragment's own offset, which is
				// compared against the popup's top on screen.
				val height = abs(offset).plus(fragment.bottomSheetYOffset)

				// Top and bottom of the popup content in screen coordinates. This is null without
				// a popup and (0, 0) when the popup has no content view.
				val padding = fragment.popupWindow?.let { popup ->
					popup.contentView?.let { popupview ->
						intArrayOf(0, 0).also {
							popupview.getLocationOnScreen(it)
						}
					}?.let { array -> TopBottomPair(array[1], array[1] + popup.height) }
						?: TopBottomPair(0, 0)
				}

				fragment.popupWindow?.contentView?.run {
					findViewById<Button>(R.id.bookmark_list_add_button)?.let {
						if (padding != null) {
							it.visibility =
								if (height <= padding.top) View.VISIBLE else View.INVISIBLE
						}
					}
				}
			}
		}
	}
}
