/*
 * Milestone chip for walking and bicycling legs. It only exposes the mode icon, which
 * SummaryBinder sets, tints and describes directly, since this class has no bind method.
 */
package planner

import android.view.LayoutInflater
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import quebec.artm.chrono.R

class WalkBikeMilestoneHolder(inflater: LayoutInflater, containerMilestones: FlexboxLayout) : MilestoneHolder(inflater.inflate(R.layout.planner_milestone_walk_bike, containerMilestones, false), containerMilestones) {

    val transportModeIcon: ImageView = milestoneView.findViewById(R.id.iv_transport_mode);
}
