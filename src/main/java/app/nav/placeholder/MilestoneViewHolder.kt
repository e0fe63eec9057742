/*
 * Holds the views of one milestone row in the planner detail list, looked up once when the holder
 * is created so later binding reuses them instead of searching the layout again. It also keeps a
 * reference to its PlannerDetailAdapter and exposes this row's view-type constant.
 */
package app.nav.placeholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import quebec.artm.chrono.R

class MilestoneViewHolder(
		val adapter: PlannerDetailAdapter,
		view: View
) : BaseViewHolder(view) {
	val context: Context = view.context
	/**
	 * Each findViewById here throws at construction if the id is absent from the inflated layout,
	 * because the fields are declared non-null.
	 */
	val timeText: TextView = view.findViewById(R.id.tv_time)

	val stepAccessibility: View = view.findViewById(R.id.step_accessibility)
	val getOffStopAccessibility: View = view.findViewById(R.id.get_off_stop_accessibility)
	val transportModeIcon: ImageView = view.findViewById(R.id.iv_transport_mode)
	val milestoneIndicator: ImageView = view.findViewById(R.id.iv_milestone_indicator)
	val pathLine: View = view.findViewById(R.id.path_line)
	val pathDots: View = view.findViewById(R.id.path_dots)

	val locationText: TextView = view.findViewById(R.id.tv_milestone_location)
	val alertIcon: ImageView = view.findViewById(R.id.iv_alert)
	val alertAccessibility: View = view.findViewById(R.id.iv_alert_accessibility)

	val bicycleWalkContainer: ViewGroup = view.findViewById(R.id.container_milestone_bicycle_walk)

	val transportContainer: FlexboxLayout = view.findViewById(R.id.container_milestone_transport)
	val transportDirectionText: TextView = view.findViewById(R.id.tv_milestone_transport_direction)

	val actionTitleText: TextView = view.findViewById(R.id.tv_milestone_action_title)
	val actionDetailText: TextView = view.findViewById(R.id.tv_milestone_action_detail)
	val estimationText: TextView =
			view.findViewById(
					R.id.tv_milestone_estimation
			)

	companion object {
		// Zero is this row's view-type id, so other row types in the adapter must use different
		// values.
		const val VIEW_TYPE_MILESTONE = 0
	}
}
