package app.ui.clicks

import app.itinerary.PlannerFilter
import app.review.PlannerTransportFragment
import listeners.PlannerScheduleListener

/**
 * Kind 5 of app.ui.messages.ClickRouter (one listener class that the shrinker merged from many
 * screens' click listeners), split out for the planner's transport sheet: its button hands the chosen
 * modes to the parent screen and closes the sheet. [action] is the merged class's kind (5).
 */
class TransportFilterClick(val target: Any, val action: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        val fragment = target as PlannerTransportFragment
        // The binding must be non-null here, otherwise the click throws.
        val binding = fragment.binding!!
        val train = binding.trainSwitch.isChecked
        val bus = binding.busSwitch.isChecked
        val metro = binding.metroSwitch.isChecked
        val flag3 = PlannerTransportFragment.ENABLED
        // With every mode off and the flag off, only a toast is shown: the listener is not
        // called and the sheet stays open.
        if (!train && !bus && !metro && !flag3) {
            android.widget.Toast.makeText(fragment.context, quebec.artm.chrono.R.string.at_least_one_transport, android.widget.Toast.LENGTH_LONG).show()
            return
        }
        // If the parent does not implement the listener, the choice is dropped but the
        // sheet is still dismissed.
        val listener = fragment.parentFragment as? PlannerScheduleListener
        if (listener != null) {
            // PlannerFilter takes metro, bus, train, then the flag, which is not the order
            // the switches are read above.
            listener.onResultSelected(PlannerFilter(binding.metroSwitch.isChecked, binding.busSwitch.isChecked, binding.trainSwitch.isChecked, flag3))
        }
        fragment.dismissCustomBottomSheets()
    }
}
