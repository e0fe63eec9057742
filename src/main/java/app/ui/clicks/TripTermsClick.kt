package app.ui.clicks

import android.view.View
import app.card.model.FareScreenHelpers
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment

/**
 * Kind 9 of app.ui.messages.ClickRouter (one listener class that the shrinker merged from many
 * screens' click listeners), split out for the trip validation sheet: a tap shows the terms of use,
 * to read (not to accept). [action] is the merged class's kind (9).
 */
class TripTermsClick(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as ValidateTripFragment
        FareScreenHelpers.showTermsOfUse(fragment.requireContext(), fragment.parentFragmentManager, false)
    }
}
