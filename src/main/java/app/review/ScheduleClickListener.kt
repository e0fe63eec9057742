/*
 * Handles the buttons of PlannerDateFragment, chosen by `kind`. Kind 0 confirms, and 1 or any
 * other value swaps the departure and arrival toggles.
 */
package app.review

import android.view.View
import java.util.Calendar
import listeners.PlannerScheduleListener
import quebec.artm.chrono.data.planner.PlannerScheduleType

class ScheduleClickListener(val fragment: PlannerDateFragment, val kind: Int): View.OnClickListener {

    override fun onClick(view: View) = when(kind) {
        0 -> fragment.run {
            PlannerDateFragment.Companion

            val now = Calendar.getInstance()
            // A selection already in the past is sent as the current moment. For example, 08:00
            // confirmed at 08:05 goes out as 08:05.
            if (calendar.before(now)) {
                calendar = now
            }
            var scheduleType = PlannerScheduleType.LEAVE_AT
            // ARRIVE_AT when the first toggle is checked, otherwise LEAVE_AT.
            if (binding!!.firstToggle.checked) {
                scheduleType = PlannerScheduleType.ARRIVE_AT
            }
            // If the parent fragment is not a PlannerScheduleListener, the choice is dropped, but
            // the sheet still closes.
            val listener = parentFragment as? PlannerScheduleListener
            listener?.onScheduleChanged(scheduleType, calendar)
            dismiss()
        }

        1 -> fragment.run {
            PlannerDateFragment.Companion
            binding!!.secondToggle.checked = !binding!!.secondToggle.checked
            binding!!.firstToggle.checked = !binding!!.firstToggle.checked
        }

        else -> fragment.run {
            PlannerDateFragment.Companion
            binding!!.firstToggle.checked = !binding!!.firstToggle.checked
            binding!!.secondToggle.checked = !binding!!.secondToggle.checked
        }
    }
}
