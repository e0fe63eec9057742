/*
 * Binds a favorite stop row: it caches the row's views at construction, including ScheduleSlot
 * wrappers over schedule1 and schedule2, and bindStopData fills one slot from a ScheduleData. Each
 * optional view is set both when it is shown and when it is hidden, because a recycled holder
 * keeps whatever the previous row set. applyDisruptionColors tints the disruption banner, and
 * setSecondScheduleVisible toggles the second slot.
 */
package app.booking

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chrono.support.TimeFormatter
import app.review.prompt.Selectable
import app.schedule2.ScheduleData
import androidx.core.view.ViewCompat
import app.ui.trafficIconRes
import com.airbnb.lottie.LottieAnimationView
import kotlin.NoWhenBranchMatchedException
import quebec.artm.chrono.R

class StopLineUpViewHolder(
    val owner: FavoriteLineupAdapter,
    view: View,
) : BaseLineUpViewHolder(view), Selectable {

    companion object {
        @JvmField
        val placeholderCode: Int = 0
    }

    val rootView: View = view
    val transportTypeIcon: ImageView = itemView.findViewById(R.id.icon_transport_type)
    val routeBackground: ImageView = itemView.findViewById(R.id.icon_route_background)
    val routeText: TextView = itemView.findViewById(R.id.tv_route)
    val stopNameText: TextView = itemView.findViewById(R.id.tv_stop_name)
    val directionText: TextView = itemView.findViewById(R.id.tv_direction)
    val disruptionLayout: View = itemView.findViewById(R.id.disruption_layout)
    val disruptionAccessibilityView: View = itemView.findViewById(R.id.disruption_layout_accessibility_view)
    val disruptionIcon: ImageView = itemView.findViewById(R.id.icon_disruption)
    val disruptionText: TextView = itemView.findViewById(R.id.tv_disruption)
    val moreButton: ImageButton = itemView.findViewById(R.id.btn_more)
    val alertIcon: ImageView = itemView.findViewById(R.id.icon_alert)
    val divider2: View = itemView.findViewById(R.id.divider2)
    val schedule1Holder: ScheduleSlot
    val schedule2Holder: ScheduleSlot

    init {
        this.schedule1Holder = ScheduleSlot(this, itemView.findViewById(R.id.schedule1))
        this.schedule2Holder = ScheduleSlot(this, itemView.findViewById(R.id.schedule2))
    }

    /**
     * The slot's sub-views are cast to concrete types (TextView, ConstraintLayout, ImageView,
     * Button, LottieAnimationView), so the slot layout must supply matching views. isNext picks
     * the next-schedule or following-schedule accessibility string.
     */
    fun bindStopData(holder: ScheduleSlot, schedule: ScheduleData, isNext: Boolean) {
        val timeText = holder.skewMatrixA as TextView
        val text = schedule.text

        // Frequency entries are formatted through owner.frequencyFormat; other entries are treated
        // as a clock time and converted by TimeFormatter.to12HourTime.
        timeText.text = if (schedule.isFrequency) {
            String.format(owner.frequencyFormat, text)
        } else {
            TimeFormatter.to12HourTime(text)
        }

        val hasSecondaryText = schedule.hasSecondaryText
        val realTime = schedule.realTime
        val hasModificationText = schedule.hasModificationText

        timeText.contentDescription = if (schedule.isFrequency) {
            String.format(owner.contentDescFrequencyFormat, text)
        } else {
            val accessibilityLabelStringId = if (realTime) {
                R.string.favorite_stop_realtime_accessibility
            } else {
                R.string.favorite_stop_scheduled_accessibility
            }
            val scheduleLabel = owner.context.getString(accessibilityLabelStringId)
            val modificationTextContentDescription = schedule.modificationTextContentDescription
            // The modification description is used only when its flag is set and its text is
            // non-null. Otherwise the label is text, schedule label and planned time: text 12:05,
            // label L and no secondary text give "12:05 L " with a trailing space. The result is
            // localized and put into the position string.
            val contentDescriptionLabel = if (hasModificationText && modificationTextContentDescription != null) {
                "$modificationTextContentDescription $scheduleLabel"
            } else {
                // plannedTimeContentDescription is nullable, and the elvis below turns null into
                // an empty string.
                val plannedTime = if (hasSecondaryText) schedule.plannedTimeContentDescription else ""
                text + " " + scheduleLabel + " " + (plannedTime ?: "")
            }
            val positionLabelId = if (isNext) {
                R.string.favorite_stop_next_schedule_accessibility
            } else {
                R.string.favorite_stop_following_schedule_accessibility
            }
            owner.context.getString(
                positionLabelId,
                TimeFormatter.localizeDurationUnits(owner.context, contentDescriptionLabel),
            )
        }

        val secondaryTextView = holder.skewMatrixB as TextView
        val secondaryText = schedule.secondaryText
        // The secondary line is shown only when both the flag and a non-null value are present;
        // otherwise it is hidden and cleared.
        if (hasSecondaryText && secondaryText != null) {
            secondaryTextView.visibility = View.VISIBLE
            secondaryTextView.text = secondaryText
        } else {
            secondaryTextView.visibility = View.GONE
            secondaryTextView.text = ""
        }

        secondaryTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO

        val modificationLayout: View = holder.skewMatrixC as ConstraintLayout
        modificationLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO

        val modificationTextView = holder.anchor as TextView
        modificationTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO

        val plannedTimeView = holder.matrixValues as TextView
        plannedTimeView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO

        val hasModificationPlanned = schedule.hasModificationPlanned
        // The container is shown if either flag is set, but each child also needs a non-null
        // value, so the container can be visible while both children are gone.
        modificationLayout.visibility = if (!hasModificationPlanned && !hasModificationText) View.GONE else View.VISIBLE

        val modificationPlannedTime = schedule.modificationPlannedTime
        if (hasModificationPlanned && modificationPlannedTime != null) {
            plannedTimeView.visibility = View.VISIBLE
            plannedTimeView.text = modificationPlannedTime
        } else {
            plannedTimeView.visibility = View.GONE
            plannedTimeView.text = ""
        }

        val modificationText = schedule.modificationText
        if (hasModificationText && modificationText != null) {
            modificationTextView.visibility = View.VISIBLE
            modificationTextView.text = modificationText
            // modificationColor must be a string that Color.parseColor accepts, such as #RRGGBB,
            // or it throws IllegalArgumentException.
            modificationTextView.setTextColor(Color.parseColor(schedule.modificationColor))
        } else {
            modificationTextView.visibility = View.GONE
            modificationTextView.text = ""
        }

        (holder.position as ImageView).visibility = if (schedule.isAccessible) View.VISIBLE else View.GONE
        (holder.scale as ImageView).visibility = if (schedule.bikesAllowed) View.VISIBLE else View.GONE

        val trafficData = schedule.traffic
        val trafficIcon = if (trafficData != null) trafficData.trafficStatus.trafficIconRes() else null
        // The traffic block appears only when traffic data exists and its status maps to an icon;
        // otherwise it is set to INVISIBLE, which, unlike GONE, keeps its layout space.
        if (trafficData != null && trafficIcon != null) {
            val iconId = trafficIcon
            holder.opacity.visibility = View.VISIBLE
            // Ordinal 0 uses the real-time description and shows endOpacity, ordinal 1 uses the
            // prediction description and hides it, and any other ordinal throws.
            val (descriptionId, predictionVisibility) = when (trafficData.trafficCalculationType.ordinal) {
                0 -> R.string.favorite_stop_traffic_real_time_calculation_display_accessibility to View.VISIBLE
                1 -> R.string.favorite_stop_traffic_prediction_calculation_display_accessibility to View.GONE
                else -> throw NoWhenBranchMatchedException()
            }

            (holder.endOpacity as ImageView).visibility = predictionVisibility
            (holder.startOpacity as ImageView).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(owner.context, iconId))
            holder.startOpacity.contentDescription =
                owner.context.getString(descriptionId, trafficData.trafficStatusDesc)
            (holder.skew as Button).contentDescription = owner.context.getString(R.string.favorite_stop_traffic_glossary)
            holder.skew.setOnClickListener(ActionClickListener(owner, 1))
        } else {
            holder.opacity.visibility = View.INVISIBLE
        }

        val liveIcon = holder.rotation as LottieAnimationView
        // Real-time entries show the live view and start its drawable only if it is Animatable and
        // not already running, so rebinding does not restart the animation.
        if (realTime) {
            liveIcon.visibility = View.VISIBLE
            val animatable = liveIcon.drawable as? Animatable
            if (animatable != null && !animatable.isRunning) {
                animatable.start()
            }

            // A real-time time marked isStopIgnore or isCancel gets the strikethrough flag; any
            // other real-time time has the flag cleared and full opacity.
            if (!schedule.isStopIgnore && !schedule.isCancel) {
                // Clearing the strikethrough flag removes the one left by a recycled row.
                timeText.paintFlags = timeText.paintFlags and 16.inv()
                timeText.alpha = 1.0f
            } else {
                // strike through skipped or cancelled times
                timeText.paintFlags = timeText.paintFlags or 16
            }
        } else {
            // Non-real-time entries hide the live view, clear the strikethrough bit and stop the
            // animation, so nothing carries over to the next bind.
            liveIcon.visibility = View.GONE
            timeText.paintFlags = timeText.paintFlags and 16.inv()
            val animatable = liveIcon.drawable as? Animatable
            animatable?.stop()
        }
    }

    /**
     * tintColor is a color value used directly, while textColorId and backgroundColorId are
     * resource ids resolved through the owner's context.
     */
    fun applyDisruptionColors(tintColor: Int, textColorId: Int, backgroundColorId: Int) {
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // views that share the drawable resource.
        val iconDrawable = this.disruptionIcon.drawable.mutate()

        iconDrawable.setTint(tintColor)

        val textColor = this.owner.context.resources.getColor(textColorId)
        this.disruptionText.setTextColor(textColor)

        val colorState = ColorStateList.valueOf(this.owner.context.resources.getColor(backgroundColorId))
        ViewCompat.setBackgroundTintList(disruptionLayout, colorState)
    }

    /**
     * Shows or hides the second schedule slot together with divider2, and uses GONE so the hidden
     * slot takes no space.
     */
    fun setSecondScheduleVisible(visible: Boolean) {
        val holder = schedule2Holder
        if (visible) {
            divider2.visibility = View.VISIBLE
            holder.matrix.visibility = View.VISIBLE
        } else {
            divider2.visibility = View.GONE
            holder.matrix.visibility = View.GONE
        }
    }
}
