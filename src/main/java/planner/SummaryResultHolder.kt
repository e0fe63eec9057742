/*
 * Row view holder for an itinerary summary. It looks up the time, duration, accessibility,
 * milestone container and alert views once, for SummaryBinder to fill.
 */
package planner

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import quebec.artm.chrono.R

/**
 * callback may be null, and then SummaryBinder's safe call makes alert-icon taps do nothing.
 */
class SummaryResultHolder(view : View, val callback: ItineraryClickListener?) : BaseViewHolder(view) {

    companion object {
        const val ZERO_VALUE = 0
    }

    val context: Context = view.context

    val timeText: TextView = view.findViewById(R.id.tv_time)
    val durationText: TextView = view.findViewById(R.id.tv_duration)
    val accessibilityView: View = view.findViewById(R.id.trip_summary_accessibility_view)
    val milestonesContainer: FlexboxLayout = view.findViewById(R.id.container_milestones)

    val alertIcon: ImageView = view.findViewById(R.id.iv_alert)
    val alertAccessibilityView: View = view.findViewById(R.id.alert_accessibility_view)
    val dividerAlertIcon: ImageView = view.findViewById(R.id.iv_divider_alert)
}
