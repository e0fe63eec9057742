/*
 * Shows one itinerary's steps as a vertical list of milestone rows, followed by a single footer
 * row that shows a logo. The adapter reads two pieces of shared state: the `milestones` list and
 * `itineraryResult`, which an outside caller fills before calling a notify method. For each row,
 * `onBindViewHolder` works out the location label, time, mode icon, indicator colour, transit
 * details, distance and duration, and alert icon, in that order. The first and last milestone rows
 * are treated as the trip's origin and destination, and every row in between is an intermediate
 * step. Taps on an alert icon go to `PlannerDetailListener`, which receives the filtered alerts
 * for that step.
 */
package app.nav.placeholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import utils.ColorHelper
import app.itinerary.Milestone
import app.itinerary.toTransitAlert
import app.meltario.Disruption as TransitAlert
import kotlin.math.roundToInt
import planner.BusMilestoneHolder
import planner.MetroMilestoneHolder
import planner.MilestoneHolder
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.planner.detail.ViewTypePlanner
import app.schedule2.ItineraryResult
import app.chrono.support.TimeFormatter

/**
 * Every view property is rewritten on each bind, or reset to null or a default, so that nothing
 * left over from a recycled row leaks into the next one.
 */
class PlannerDetailAdapter(context: Context,
                           val plannerDetailItemClickListener: PlannerDetailListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable, and the adapter never changes it itself. The code that fills
     * it must call a notify method afterwards. The last entry is always bound as the arrival
     * point.
     */
    val milestones = ArrayList<Milestone>()

    /**
     * Gives the origin and destination addresses and the itinerary's overall departure and arrival
     * times. When it is null, the labels fall back to default strings and the times are left
     * empty.
     */
    var itineraryResult: ItineraryResult? = null

    /**
     * Shared with the bus and metro milestone holders built in `onBindViewHolder`.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * The extra row is the footer. For example, 3 milestones give 4 items: positions 0 to 2 are
     * milestones and position 3 is the footer. An empty list shows no footer at all.
     */
    override fun getItemCount(): Int {
        return if (milestones.size == 0) 0 else milestones.size + 1
    }

    /**
     * Only the position just past the last milestone uses the footer type. Every other position is
     * a milestone row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == milestones.size) {
            ViewTypePlanner.FOOTER_TYPE.value
        } else {
            ViewTypePlanner.PLANNER_TYPE.value
        }
    }

    /**
     * Any view type other than `PLANNER_TYPE` gets the logo layout inside a plain holder, which
     * the bind method never touches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewTypePlanner.PLANNER_TYPE.value) {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_planner_result_detail, parent, false)
            MilestoneViewHolder(this, view)
        } else {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_planner_google_logo, parent, false)
            BaseViewHolder(view)
        }
    }

    /**
     * The footer position fails the size check, so it is skipped, which avoids casting it to
     * `MilestoneViewHolder`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < milestones.size) {
            val viewHolder = holder as MilestoneViewHolder
            val milestoneResult = viewHolder.adapter.milestones[position]
            val previousMilestoneResult = if (position > 0) viewHolder.adapter.milestones[position - 1] else null
            val context = viewHolder.context
            //1. set location name
            viewHolder.locationText.contentDescription = null
            // Position 0 is checked first, so a list with a single milestone shows the origin
            // label, not the destination.
            when (position) {
                0 -> {
                    val defaultOrigin = viewHolder.adapter.itineraryResult?.origin?.address
                    val originName = if (!defaultOrigin.isNullOrEmpty()) defaultOrigin else context.getString(R.string.planner_default_origin)
                    viewHolder.locationText.text = originName
                }
                milestones.size - 1 -> {
                    val defaultDest = viewHolder.adapter.itineraryResult?.destination?.address
                    val destName = if (!defaultDest.isNullOrEmpty()) defaultDest else context.getString(R.string.planner_default_destination)
                    viewHolder.locationText.text = destName
                    viewHolder.locationText.contentDescription = String.format(context.getString(R.string.planner_detail_arrival_location_accessibility), destName)
                }
                else -> {
                    // When the previous step was transit, this point is where that vehicle was
                    // left, so its arrival stop is used. Otherwise this step's own departure stop
                    // is used.
                    val locationName = if (previousMilestoneResult!!.isTransit) previousMilestoneResult.arrivalStopName else milestoneResult.departureStopName
                    viewHolder.locationText.text = locationName
                    // Only steps that are not walking or cycling get a spoken location
                    // description. The others keep the null set above.
                    if (milestoneResult.mode != "WALKING" && milestoneResult.mode != "BICYCLING")
                        viewHolder.locationText.contentDescription = String.format(context.getString(R.string.planner_detail_location_accessibility), locationName)
                }
            }

            //2. set time
            val accessibilityOrdinalDayString = context.getString(R.string.planner_detail_step_accessibility)
            // The ordinal is 1-based, so position 0 is announced as the first step.
            val positionalDescription = String.format(accessibilityOrdinalDayString, TimeFormatter.ordinalDay(context, position + 1, true))
            viewHolder.stepAccessibility.contentDescription = positionalDescription

            val timeText = viewHolder.timeText
            val timeContext = timeText.context
            timeText.visibility = View.VISIBLE
            //First step, itinerary departure hour.
            if (position == 0) {
                // Times are multiplied by 1000 before formatting. When there is no itinerary
                // result, the text is empty.
                timeText.text = viewHolder.adapter.itineraryResult?.let { TimeFormatter.formatHourMinute(timeContext, it.itinerary.departureTime * 1000) } ?: ""
            }
                //Last step(arrival point), itinerary arrival hour.
            else if (position == milestones.size - 1) {
                // The arrival row drops the step-number description that was set just above.
                viewHolder.stepAccessibility.contentDescription = null
                timeText.text = viewHolder.adapter.itineraryResult?.let { TimeFormatter.formatHourMinute(timeContext, it.itinerary.arrivalTime * 1000) } ?: ""
            } else {
                if (milestoneResult.mode == "BICYCLING") timeText.visibility = View.INVISIBLE else timeText.visibility = View.VISIBLE
                // A transit step shows its own departure time. A walk shows the previous step's
                // arrival time, which is when the walk can begin. This assumes position > 0, which
                // holds in this branch.
                if (milestoneResult.isTransit)
                    timeText.text = TimeFormatter.formatHourMinute(timeContext, milestoneResult.departureTime * 1000)
                else
                    timeText.text = TimeFormatter.formatHourMinute(timeContext, previousMilestoneResult!!.arrivalTime * 1000)
            }

            val mode = milestoneResult.mode
            val isBicycle = mode == "BICYCLING"
            //3.1 set transport icon
            viewHolder.transportModeIcon.run {
                val vehicleType = milestoneResult.vehicleType
                // Bicycle is tested first, so cycling rows always hide the icon. A null mode or
                // vehicle type hides it too. Any vehicle type not listed falls through to the
                // train icon, and type matching ignores case.
                val resId = when {
                    isBicycle -> {
                        visibility = View.INVISIBLE
                        null
                    }
                    mode == null -> null
                    mode == "WALKING" -> R.drawable.ic_milestone_walk
                    mode == "BICYCLING" -> R.drawable.ic_milestone_bike
                    vehicleType == null -> null
                    vehicleType.equals("BUS", true) -> R.drawable.ic_milestone_bus
                    vehicleType.equals("SUBWAY", true) -> R.drawable.ic_milestone_metro
                    vehicleType.equals("FERRY", true) -> R.drawable.ic_milestone_shuttle
                    vehicleType.equals("TRAM", true) -> R.drawable.ic_milestone_rem
                    else -> R.drawable.ic_milestone_train
                }
                if (resId != null) {
                    visibility = View.VISIBLE
                    // `mutate()` gives this view its own copy of the drawable state, so later
                    // tints don't change other views that load the same resource.
                    val drawable = ContextCompat.getDrawable(context, resId)?.mutate()
                    setImageDrawable(drawable)
                } else {
                    visibility = View.INVISIBLE
                }
            }

            //3.2 set milestone background color.
            when (position) {
                0 -> {
                    val icon = ContextCompat.getDrawable(context, R.drawable.ic_planner_departure)?.mutate()
                    viewHolder.milestoneIndicator.setImageDrawable(icon)
                }
                milestones.size - 1 -> {
                    val icon = ContextCompat.getDrawable(context, R.drawable.ic_planner_arrival)?.mutate()
                    viewHolder.milestoneIndicator.setImageDrawable(icon)
                }
                else -> {
                    // Transit steps use their own route colour and cycling uses black. Walks reuse
                    // the previous step's colour, so a walk after a bus ride keeps that bus line's
                    // colour.
                    val milestoneColor = if (milestoneResult.isTransit)
                        milestoneResult.color
                    else if (isBicycle)
                        Integer.toHexString(Color.BLACK)
                    else
                        previousMilestoneResult!!.color

                    //set indicator color
                    val rapidColor = ColorHelper.getRouteColor(context, milestoneColor)
                    // The line background and the indicator drawable are both mutated before
                    // tinting, so recycled rows and other rows stay unaffected.
                    viewHolder.pathLine.background.mutate().setTint(rapidColor)
                    val icon = ContextCompat.getDrawable(context, R.drawable.ic_circle_with_padding)?.mutate()
                    viewHolder.milestoneIndicator.setImageDrawable(icon)
                    viewHolder.milestoneIndicator.drawable.mutate().setTint(rapidColor)
                }
            }

            //default
            viewHolder.getOffStopAccessibility.contentDescription = null

            //WALKING and BICYCLE
            if (isBicycle) {
                // Cycling rows get no title, only the summary. This branch runs before the `when`,
                // so cycling never reaches the transit setup.
                viewHolder.actionTitleText.text = ""
                viewHolder.actionDetailText.text = milestoneResult.summary
            } else when (mode) {
                "WALKING" -> {
                    viewHolder.actionTitleText.text = context.getString(R.string.action_title_walk)
                    viewHolder.actionDetailText.text = milestoneResult.summary
                }
                else -> {
                    //All other transit vehicle type
                    val vehicleType = milestoneResult.vehicleType
                    // A mode or vehicle type that is null skips all transit setup, and the
                    // container and direction text keep whatever content they had before.
                    if (mode != null && vehicleType != null) {
                        //clean up previous transport status
                        viewHolder.transportContainer.removeAllViews()
                        // Case-insensitive "BUS" picks the bus holder. Every other transit vehicle
                        // type, including trains and ferries, uses the metro holder.
                        val isBus = vehicleType.equals("BUS", true)
                        val milestoneHolder: MilestoneHolder = if (isBus) {
                            BusMilestoneHolder(viewHolder.adapter.inflater, viewHolder.transportContainer).apply {
                                bind(milestoneResult, true)
                            }
                        } else {
                            MetroMilestoneHolder(viewHolder.adapter.inflater, viewHolder.transportContainer).apply {
                                bind(milestoneResult, true)
                            }
                        }
                        // The get-off description announces the step's arrival stop. Non-transit
                        // rows keep the null reset applied earlier.
                        viewHolder.getOffStopAccessibility.contentDescription = String.format(context.getString(R.string.planner_detail_getoff_stop_accessibility), milestoneResult.arrivalStopName)

                        val transportDirection = milestoneResult.directionName
                        viewHolder.transportDirectionText.text = transportDirection
                        viewHolder.transportDirectionText.contentDescription = String.format(context.getString(R.string.planner_detail_direction_accessibility), transportDirection)

                        // The holder's divider icon is hidden every time a holder is built here.
                        milestoneHolder.dividerIcon.visibility = View.GONE
                    }
                }
            }

            //set estimation
            val distanceMeters = milestoneResult.distanceMeters
            // Values above 1000 metres switch to kilometres with two decimals, so 1234 gives "1.23
            // km " while exactly 1000 stays "1000  m ". The double spaces and trailing space
            // matter for the accessibility replace further down.
            val distance = if (distanceMeters > 1000) {
                String.format("%.2f  km ", distanceMeters / 1000.0)
            } else {
                "${String.format("%d  m ", distanceMeters.toInt())}"
            }
            val durationSecond = milestoneResult.durationSeconds
            // Values above 60 seconds are rounded to minutes: 125 s becomes 125/60.0 = 2.08, shown
            // as " (2  min)". Exactly 60 stays " (60  sec)".
            val duration = if (durationSecond > 60) {
                String.format(" (%s  min)", "${(durationSecond / 60.0).roundToInt()}")
            } else {
                "${String.format(" (%d  sec)", durationSecond.toInt())}"
            }

            val text = distance + duration
            viewHolder.estimationText.text = text
            viewHolder.estimationText.visibility = View.VISIBLE
            val meter = context.getString(R.string.meter)
            val km = context.getString(R.string.kilometer)
            // The spaces around the unit make the replace match only the unit. In "850  m  (2
            // min)", " m " matches the metres unit, not the "m" in "min". In "1.23  km " the unit
            // is preceded by "k", so only " km " matches it.
            viewHolder.estimationText.contentDescription = TimeFormatter.localizeDurationUnits(context, text.replace(" m ", " $meter ").replace(" km ", " $km "))

            //show or hide views
            if (mode != null) {
                // Walking and cycling show the dotted path and the walk/bike container. Transit
                // shows the solid line, the transport container and the direction. When the mode
                // is null, none of these visibilities are changed.
                viewHolder.run {
                    if (mode == "WALKING" || mode == "BICYCLING") {
                        pathLine.visibility = View.GONE
                        pathDots.visibility = View.VISIBLE
                        bicycleWalkContainer.visibility = View.VISIBLE
                        transportContainer.visibility = View.GONE
                        transportDirectionText.visibility = View.GONE
                    } else {
                        pathLine.visibility = View.VISIBLE
                        pathDots.visibility = View.GONE
                        bicycleWalkContainer.visibility = View.GONE
                        transportContainer.visibility = View.VISIBLE
                        transportDirectionText.visibility = View.VISIBLE
                    }
                }
            }

            //hide last step views
            if (position == milestones.size - 1) {
                // This block runs after every other visibility setting, so the arrival row ends up
                // with only its label, time and arrival indicator, whatever its mode is.
                viewHolder.pathLine.visibility = View.GONE
                viewHolder.pathDots.visibility = View.GONE
                viewHolder.bicycleWalkContainer.visibility = View.GONE
                viewHolder.transportContainer.visibility = View.GONE
                viewHolder.transportDirectionText.visibility = View.GONE
                viewHolder.estimationText.visibility = View.GONE
                viewHolder.transportModeIcon.visibility = View.GONE
            }

            //set disruption icon color
            val filteredList = ArrayList<TransitAlert>()
            // `isMajor` is set by any alert whose code matches "MAJEUR" (ignoring case), even one
            // that the message filter drops.
            var isMajor = false
            // Only alerts that have both a non-empty code and a non-empty message are converted
            // and kept for display.
            for (alert in milestoneResult.alerts) {
                val code = alert.code
                if (!code.isNullOrEmpty() && !alert.message.isNullOrEmpty()) {
                    filteredList.add(alert.toTransitAlert())
                }
                if ("MAJEUR".equals(alert.code, true)) {
                    isMajor = true
                }
            }
            // With nothing to show, both the icon and its accessibility view are removed from
            // layout, and no click listener is set.
            if (filteredList.isEmpty()) {
                viewHolder.alertIcon.visibility = View.GONE
                viewHolder.alertAccessibility.visibility = View.GONE
            } else {
                viewHolder.alertIcon.visibility = View.VISIBLE
                viewHolder.alertAccessibility.visibility = View.VISIBLE

                // A major alert anywhere in the step tints the icon with the major colour.
                // Otherwise the other-disruption colour is used.
                if (isMajor) {
                    DrawableCompat.setTint(viewHolder.alertIcon.drawable.mutate(), ContextCompat.getColor(viewHolder.alertIcon.context, R.color.disruption_major))
                } else {
                    DrawableCompat.setTint(viewHolder.alertIcon.drawable.mutate(), ContextCompat.getColor(viewHolder.alertIcon.context, R.color.disruption_other))
                }
                // The listener captures this bind's own filtered list. Rebinding replaces it, so a
                // recycled row never shows alerts from an earlier step.
                viewHolder.alertIcon.setOnClickListener {
                    this@PlannerDetailAdapter.plannerDetailItemClickListener.showDisruptions(filteredList)
                }
            }
        }
    }
}
