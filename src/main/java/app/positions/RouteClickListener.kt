/*
 * Handles a click on a route screen control, using the mode fixed at construction to either open
 * the selected line's web page or show its disruptions.
 */
package app.positions

import android.view.View
import quebec.artm.chrono.ui.error.showErrorDialog
import app.schedule2.value
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.route.RouteFragment
import app.chrono.support.BookmarkNavigator

class RouteClickListener(val fragment: RouteFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Mode 0 opens the selected line's web page (url). Any other mode shows the
        // view model's disruptions.
        when (mode) {
            0 -> {
                val text = fragment.mRouteViewModel.selectedLine.value?.url
                // isNullOrEmpty treats a missing selected line, a null url and an empty url the
                // same way, so openUrl is reached only with a non-empty address.
                if (!text.isNullOrEmpty()) {
                    BookmarkNavigator.openUrl(
                        fragment.requireContext(),
                        null,
                        fragment.mRouteViewModel.selectedLine.value?.url ?: ""
                    )
                } else {
                    showErrorDialog(ErrorData.CONTACT_OPERATOR_GENERIC_ERROR, fragment.parentFragmentManager)
                }
            }

            else -> {
                // RouteObserver puts this listener, with mode 1, on the disruption icon.
                fragment.disruptionsHelper.showDisruptions(
                    fragment.requireActivity(),
                    fragment.mRouteViewModel.emptyDisruptions
                )
            }
        }
    }
}
