/*
 * Builds the chip for subway, ferry, tram and train legs in a milestone row. Construction inflates
 * the metro/train layout and appends it through MilestoneHolder, then bind sets a mode icon and a
 * route-name label. The icon, its background tint and the spoken wording come from the vehicle
 * type, while the label's text colour and background follow the route colour. SummaryBinder sends
 * every non-bus vehicle type here and passes false for the detail flag.
 */
package planner

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.itinerary.Milestone
import com.google.android.flexbox.FlexboxLayout
import quebec.artm.chrono.R
import utils.ColorHelper

class MetroMilestoneHolder(inflater: LayoutInflater, containerMilestones: FlexboxLayout) : MilestoneHolder(inflater.inflate(R.layout.planner_milestone_metro_train, containerMilestones, false), containerMilestones) {

    /**
     * Drawable resources for the mode icon, one per matched vehicle type; the TRAM branch uses the
     * REM icon.
     */
    private val TRANSPORTATION_ICON_SUBWAY = R.drawable.ic_milestone_metro
    private val TRANSPORTATION_ICON_FERRY = R.drawable.ic_milestone_shuttle
    private val TRANSPORTATION_ICON_REM = R.drawable.ic_milestone_rem
    private val TRANSPORTATION_ICON_TRAIN = R.drawable.ic_milestone_train

    /**
     * Colour resources that tint the icon background for subway, ferry and train; the TRAM branch
     * has no entry here and uses a theme attribute instead.
     */
    private val BACKGROUND_COLOR_SUBWAY = R.color.background_color_metro
    private val BACKGROUND_COLOR_FERRY = R.color.background_color_shuttle
    private val BACKGROUND_COLOR_TRAIN = R.color.background_color_train

    /**
     * A theme attribute, not a colour resource, so the TRAM branch resolves it through
     * ColorHelper.getColorFromAttr.
     */
    private val LEGEND_LABEL_FOR_SUBWAY = R.attr.markerColorREM

    val transportModeIcon: ImageView = milestoneView.findViewById(R.id.iv_transport_mode)
    val routeNameText: TextView = milestoneView.findViewById(R.id.tv_route_name)

    fun bind(milestone: Milestone, isDetailView : Boolean) {
        val routeNumber = milestone.routeShortName
        val vehicleType = milestone.vehicleType
        val agency = milestone.agencyName

        routeNameText.text = routeNumber

        val backgroundColor = ColorHelper.getRouteColor(context, milestone.color)
        // Same rule as the bus chip: white text only when its contrast against the route colour
        // exceeds 2, otherwise black.
        val textColor = if (ColorUtils.calculateContrast(Color.WHITE, backgroundColor) > 2f) Color.WHITE else Color.BLACK
        routeNameText.setTextColor(textColor)

        // Branches are tried in order and the first match wins. SUBWAY, FERRY and TRAM compare
        // whole values ignoring case, while the last branch is a case-sensitive substring test, so
        // LIGHT_RAIL or COMMUTER_TRAIN gives the train chip but monorail matches nothing. With no
        // match, the icon, its tint and the label description keep what the layout set.
        when {
            vehicleType.equals("SUBWAY", true) -> {
                // The drawable and the background are mutated before use, so tints set here do not
                // reach other views built from the same resources.
                transportModeIcon.setImageDrawable(ContextCompat.getDrawable(context, TRANSPORTATION_ICON_SUBWAY)?.mutate())
                transportModeIcon.background.mutate().setTint(ColorHelper.getColor(context, BACKGROUND_COLOR_SUBWAY))
                routeNameText.contentDescription = String.format(context.getString(if (isDetailView) R.string.planner_subway_milestone_detail_content_description else R.string.planner_subway_milestone_content_description), routeNumber, agency)
            }
            vehicleType.equals("FERRY", true) -> {
                transportModeIcon.setImageDrawable(ContextCompat.getDrawable(context, TRANSPORTATION_ICON_FERRY)?.mutate())
                transportModeIcon.background.mutate().setTint(ColorHelper.getColor(context, BACKGROUND_COLOR_FERRY))
                routeNameText.contentDescription = String.format(context.getString(if (isDetailView) R.string.planner_shuttle_milestone_detail_content_description else R.string.planner_shuttle_milestone_content_description), routeNumber, agency)
            }
            vehicleType.equals("TRAM", true) -> {
                transportModeIcon.setImageDrawable(ContextCompat.getDrawable(context, TRANSPORTATION_ICON_REM)?.mutate())
                val legendResource = ColorHelper.getColorFromAttr(context, LEGEND_LABEL_FOR_SUBWAY)
                transportModeIcon.background.mutate().setTint(legendResource)
                routeNameText.contentDescription = String.format(context.getString(if (isDetailView) R.string.planner_rem_milestone_detail_content_description else R.string.planner_rem_milestone_content_description), routeNumber, agency)
            }
            (vehicleType!!.contains("RAIL") || vehicleType.contains("TRAIN")) -> {
                transportModeIcon.setImageDrawable(ContextCompat.getDrawable(context, TRANSPORTATION_ICON_TRAIN)?.mutate())
                transportModeIcon.background.mutate().setTint(ColorHelper.getColor(context, BACKGROUND_COLOR_TRAIN))
                routeNameText.contentDescription = String.format(context.getString(if (isDetailView) R.string.planner_train_milestone_detail_content_description else R.string.planner_train_milestone_content_description), routeNumber, agency)
            }
        }
        // If ColorHelper throws IllegalArgumentException, the route label keeps its untinted
        // background.
        try {
            // The label background follows the route colour through
            // ColorHelper.getBackgroundColor, whichever vehicle-type branch ran above.
            routeNameText.background.mutate().setTint(ColorHelper.getBackgroundColor(context, milestone.color))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
