/*
 * Fills one itinerary summary row from an Itinerary: the departure-arrival time range, the
 * duration, an accessibility description, a row of milestone chips and an alert icon. bindSummary
 * is the single entry point. It creates chips through the MilestoneHolder subclasses, which append
 * themselves to the row's Flexbox container in the order they are constructed. Because a
 * RecyclerView holder may be bound again, the milestone container is cleared first and the alert
 * views are set in both their states. Alert taps are forwarded to the holder's callback with the
 * alerts gathered during this binding.
 */
package planner

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.chrono.support.TimeFormatter
import app.itinerary.Itinerary
import app.itinerary.Milestone
import app.itinerary.toTransitAlert
import app.meltario.Disruption as TransitAlert
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import quebec.artm.chrono.R
import utils.ColorHelper

object SummaryBinder {

    fun bindSummary(context: Context, summaryResultViewHolder: SummaryResultHolder, itinerary: Itinerary, isModern: Boolean) {

        val layoutInflater = LayoutInflater.from(context)

        // Only the modern style resolves the plannerPanelBackground theme attribute, following
        // references, and uses its data as the row colour; otherwise this method leaves the row
        // background as it is.
        if (isModern) {
            val themePanelColor: TypedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.plannerPanelBackground, themePanelColor, true);
            summaryResultViewHolder.itemView.setBackgroundColor(themePanelColor.data)
        }

        // TIME

        val (timeRangeString, contentDescription) = run {

            val departureTime = itinerary.departureTime

            val hourFormatPattern = context.getString(R.string.time_hour_minute_formatter)
            // Itinerary times are multiplied by 1000 because Date expects milliseconds, so a
            // departureTime of 90 becomes Date(90000).
            val arrivalTimeDate = Date(itinerary.arrivalTime * 1000)
            val departureTimeDate = Date(departureTime * 1000)

            val departureHour = SimpleDateFormat(hourFormatPattern, Locale.getDefault()).format(departureTimeDate);
            val arrivalHour = SimpleDateFormat(hourFormatPattern, Locale.getDefault()).format(arrivalTimeDate);

            val periodFormatterString = context.getString(R.string.accessibility_planner_summary_time_string_format)
            // The visible text joins the two formatted hours with a dash, while the spoken
            // description puts them into a localized template.
            val timeRangeString = String.format("%s - %s", departureHour, arrivalHour)

            val contentDescription = String.format(periodFormatterString, departureHour, arrivalHour)

            Pair(timeRangeString , contentDescription)
        }

        summaryResultViewHolder.timeText.text = timeRangeString
        summaryResultViewHolder.timeText.contentDescription = contentDescription

        // DURATION
        val textDuration = itinerary.textDuration
        summaryResultViewHolder.durationText.text = textDuration

        val accessibleDurationString = context.getString(R.string.accessibility_planner_summary_duration_string_format)
        // The spoken duration passes the same text through TimeFormatter.localizeDurationUnits
        // before filling the template.
        summaryResultViewHolder.durationText.contentDescription = String.format(
                accessibleDurationString,
                TimeFormatter.localizeDurationUnits(context, textDuration))

        // ACCESSIBILITY VIEW
        val hasBike = (itinerary.milestones.firstOrNull()?.mode == "BICYCLING")

        // When the first milestone is a bicycling one, the accessibility view loses its
        // description; every other case, including an empty itinerary, gets the trip summary text.
        if (hasBike) {
            summaryResultViewHolder.accessibilityView.contentDescription = null
        } else {
            summaryResultViewHolder.accessibilityView.contentDescription = context.getString(R.string.planner_summary_trip_summary_accessibility)
        }

        val milestones = itinerary.milestones

        // MILESTONES

        val container = summaryResultViewHolder.milestonesContainer

        // Chips from a previous binding are removed first. Each holder constructed below appends
        // another view, so a rebound row would otherwise show old and new chips together.
        container.removeAllViews()

        // previousMilestone merges runs of the same mode. It is set after every milestone, even
        // one skipped for a null mode, so a null-mode milestone between two walks starts a new
        // walk chip.
        var previousMilestone : Milestone? = null

        for ((i, milestone: Milestone) in milestones.withIndex()) {

            val mode = milestone.mode
            if (mode != null) {

                // Consecutive walking or bicycling milestones are shown once
                val viewHolder: MilestoneHolder? = when (mode) {
                    "WALKING" -> {

                        // For modes WALKING, BUS, WALKING, WALKING the loop makes a walk chip at
                        // index 0 with its divider, a bus chip, a walk chip at index 2 marked as
                        // the last walk with no divider, and nothing at index 3.
                        if (previousMilestone?.mode != "WALKING") {

                            // True when this first walk of a run is followed only by walking
                            // milestones up to the end of the itinerary.
                            val isLastWalkForItinerary = milestones.subList(i, milestones.size).all { it.mode == "WALKING" }
                            val walkHolder = WalkBikeMilestoneHolder(layoutInflater, container)
                            if (isLastWalkForItinerary) walkHolder.dividerIcon.visibility = View.GONE

                            walkHolder.transportModeIcon.apply {
                                setImageDrawable(ContextCompat.getDrawable(walkHolder.context, R.drawable.ic_milestone_walk)?.mutate())
                                this.contentDescription = if (isLastWalkForItinerary) walkHolder.context.getString(R.string.planner_last_walk_content_description) else walkHolder.context.getString(R.string.planner_walk_content_description)
                            }
                            walkHolder
                        } else {
                            null
                        }
                    }
                    "BICYCLING" -> {

                        if (previousMilestone?.mode != "BICYCLING") {
                            val bikeHolder = WalkBikeMilestoneHolder(layoutInflater, container)

                            bikeHolder.transportModeIcon.setImageDrawable(
                                    ContextCompat.getDrawable(bikeHolder.context, R.drawable.ic_milestone_bike)?.mutate())

                            // Only the bike chip gets a background tint and a null description;
                            // the walk chip keeps its layout background.
                            bikeHolder.transportModeIcon.background.mutate().setTint(ColorHelper.getColor(bikeHolder.context, R.color.background_color_bicycle))

                            bikeHolder.transportModeIcon.contentDescription = null
                            bikeHolder
                        } else {
                            null
                        }
                    }
                    else -> {
                        // A milestone that is neither walking nor bicycling and has no vehicle
                        // type gets no chip. A type equal to BUS in any case gets a bus chip, and
                        // every other type goes to the metro chip.
                        milestone.vehicleType?.let { vehicleType ->
                            when {
                                vehicleType.equals("BUS", true) -> BusMilestoneHolder(layoutInflater, container).also { it.bind(milestone, false) }
                                else -> MetroMilestoneHolder(layoutInflater, container).also { it.bind(milestone, false) }
                            }
                        }
                    }
                }

                // Hide the divider after the last milestone and after a biking milestone
                if ((i == milestones.lastIndex || milestone.mode == "BICYCLING") && viewHolder != null)
                    // viewHolder is null for a merged milestone, so when the last milestone
                    // continues a run, no divider is hidden here.
                    viewHolder.dividerIcon.visibility = View.GONE
            }

            previousMilestone = milestone
        }
        // ALERT
        val alertFound = ArrayList<TransitAlert>()
        // Works as a flag: any alert whose code equals MAJEUR, ignoring case, sets it to 1.
        var majorDisruptionCount = 0

        itinerary.milestones.forEach { milestone ->
            milestone.alerts.forEach { alert ->
                if (!alert.code.isNullOrEmpty() && !alert.message.isNullOrEmpty())
                    // Only alerts with both a code and a message are listed, but the MAJEUR check
                    // below looks at every alert. A major alert without a message therefore still
                    // colours the icon when other alerts were listed.
                    alertFound.add(alert.toTransitAlert())

                if ("MAJEUR".equals(alert.code,true))
                    majorDisruptionCount = 1
            }
        }

        val hasMajorDisruption = (majorDisruptionCount > 0)

        val alert = summaryResultViewHolder.alertIcon
        val alertAccessibilityView = summaryResultViewHolder.alertAccessibilityView
        val clickListener = summaryResultViewHolder.callback
        val dividerAlertIcon = summaryResultViewHolder.dividerAlertIcon

        // With no listed alerts, the icon, its accessibility view and its divider are all hidden,
        // so a MAJEUR code alone shows nothing.
        if (alertFound.isEmpty()) {
            alertAccessibilityView.visibility = View.GONE
            alert.visibility = View.GONE
            dividerAlertIcon.visibility = View.GONE
        } else {
            alertAccessibilityView.visibility = View.VISIBLE
            alert.visibility = View.VISIBLE
            dividerAlertIcon.visibility = View.VISIBLE

            // The listener captures this binding's alert list, and the callback is reached through
            // a safe call, so a holder without a callback ignores taps.
            alert.setOnClickListener { clickListener?.onAlertIconClicked(summaryResultViewHolder, alertFound) }

            if (hasMajorDisruption)
                // The drawable is mutated before tinting, so the major or other colour stays on
                // this icon only.
                DrawableCompat.setTint(alert.drawable.mutate(), ContextCompat.getColor(alert.context, R.color.disruption_major))
            else
                DrawableCompat.setTint(alert.drawable.mutate(), ContextCompat.getColor(alert.context, R.color.disruption_other))
        }

    }
}
