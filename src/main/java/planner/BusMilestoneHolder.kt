/*
 * Builds a bus route chip in a Flexbox row of milestones. Construction inflates the bus layout and
 * appends it through MilestoneHolder, then bind fills the label with the route short name, a left
 * bus icon, colours derived from the route colour and a spoken description.
 */
package planner

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.itinerary.Milestone
import com.google.android.flexbox.FlexboxLayout
import quebec.artm.chrono.R
import utils.ColorHelper

class BusMilestoneHolder(inflater: LayoutInflater, containerMilestones: FlexboxLayout) : MilestoneHolder(inflater.inflate(R.layout.planner_milestone_bus, containerMilestones, false), containerMilestones) {

    val transportModeText: TextView = milestoneView.findViewById(R.id.tv_transport_mode);

    fun bind(milestone: Milestone, isDetailView : Boolean) {

        val backgroundColor: Int = ColorHelper.getRouteColor(context, milestone.color)

        // calculateContrast returns a ratio from 1 to 21, and white text is used only above 2, so
        // a pure white route colour (ratio 1) gets black text.
        val textColor = if (ColorUtils.calculateContrast(Color.WHITE, backgroundColor) > 2f) Color.WHITE else Color.BLACK

        transportModeText.text = milestone.routeShortName
        transportModeText.setTextColor(textColor)
        transportModeText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_milestone_bus,
                0,
                0,
                0)
        // The icon set just above is tinted to match the text, and mutate keeps that tint off
        // other views using the same drawable resource.
        transportModeText.compoundDrawables[0].mutate().setTint(textColor)

        // The detail and summary templates differ, but both are filled with the route short name
        // and then the agency name.
        val accessibilityString = context.getString(if (isDetailView) R.string.planner_bus_milestone_detail_content_description else R.string.planner_bus_milestone_content_description)
        transportModeText.contentDescription = String.format(accessibilityString, milestone.routeShortName, milestone.agencyName)

        // If ColorHelper throws IllegalArgumentException for this colour, the label keeps its
        // untinted background and binding still completes.
        try {
            transportModeText.background.mutate().setTint(ColorHelper.getBackgroundColor(context, milestone.color))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
