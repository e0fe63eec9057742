/*
 * Opens a terms web page when the span's text is tapped: type 0 opens the sale terms URL, and any
 * other value opens the general conditions URL.
 */
package app.payment4

import android.text.style.ClickableSpan
import android.view.View
import app.resources.StringResources2
import app.util.openUrl
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment

class TermsClickableSpan(
    val fragment: PayTransitFareFragment,
    val type: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                fragment.requireContext().apply {
                    // The URL is read from string resources with the fragment's context.
                    openUrl(getString(StringResources2.sale_terms_url))
                }
            }
            else -> {
                fragment.requireContext().apply {
                    openUrl(getString(StringResources2.general_conditions_url))
                }
            }
        }
    }
}
