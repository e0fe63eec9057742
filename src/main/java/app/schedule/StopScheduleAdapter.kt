/*
 * Binds a list of StopScheduleData rows into one RecyclerView row layout, where each row is a
 * section header, a no-schedule message or a departure time. onBindViewHolder first resets every
 * view of the holder to a hidden, empty state. It then shows only what the row's data type and
 * flags call for, so nothing from an earlier bind stays on a reused holder. Departure rows pick
 * their displayed time from countdown, frequency or scheduled time, and build spoken descriptions
 * that defer to modification text when it is present. setItems only replaces the list reference
 * and calls no notify method.
 */
package app.schedule

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chrono.support.TimeFormatter
import app.schedule2.StopScheduleData
import app.ui.trafficIconRes as toIconResourceId
import quebec.artm.chrono.R
import app.schedule2.StopScheduleData.DataType
import quebec.artm.chrono.data.TrafficCalculationType
import quebec.artm.chrono.data.TransportType
import utils.ColorHelper
import stopschedule.StopScheduleClickHandler

/**
 * Clicks go to the given handler: the whole row through IndexedClickListener, and the traffic
 * button directly with the row's position.
 */
class StopScheduleAdapter(private val context: Context, private val listener: StopScheduleClickHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held by reference: setItems and getItems share the same list object with the caller, so
     * outside edits to it show up on the next bind.
     */
    private var items = ArrayList<StopScheduleData>()

    init {
        // Stable ids here are just positions (see getItemId), so a row's id changes when rows are
        // inserted or removed above it.
        setHasStableIds(true)
    }

    fun setItems(newItems: ArrayList<StopScheduleData>){
        items = newItems
    }

    fun getItems(): ArrayList<StopScheduleData>{
        return items
    }

    /**
     * Returns false for an empty list or an index outside the list, so any integer can be passed
     * without a bounds check.
     */
    fun isHeaderPosition(p: Int): Boolean {
        return items.isNotEmpty() && p in items.indices && items[p].dataType == DataType.HEADER
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same
     * position; all types share one layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a TrainViewHolder for every view type.
        val holder = rawHolder as TrainViewHolder
        val item = items[position]
        item.let { data: StopScheduleData ->
            holder.divider.isVisible = true
            holder.headerTitle.apply {
                isVisible = false
                text = ""
            }
            holder.scheduleTime.apply {
                isVisible = false
                text = ""
                contentDescription = null
                typeface = Typeface.DEFAULT
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            holder.frequencyTime.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                isVisible = false
                text = ""
                contentDescription = ""
            }
            holder.modificationPlannedTime.apply {
                isVisible = false
                text = ""
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            holder.modificationText.apply {
                isVisible = false
                text = ""
                setTextColor(ColorHelper.getColorFromAttr(context, R.attr.secondaryText))
            }
            holder.moreInfo.apply {
                isVisible = false
                text = ""
            }
            holder.trainNumber.apply {
                isVisible = false
                text = ""
            }
            holder.trafficLayout.isVisible = false
            holder.accessibilityIcon.apply {
                isVisible = false
                accessibilityTraversalAfter = holder.scheduleTime.id
                accessibilityTraversalAfter = holder.modificationText.id
            }

            val traffic = data.traffic
            val trafficButton = holder.trafficButton
            val trafficStatus = traffic?.trafficStatus
            val trafficDrawable = trafficStatus?.toIconResourceId()

            // The traffic indicator shows only when there is traffic data, it has a status, and
            // that status maps to an icon; a null at any step keeps the layout hidden.
            if (traffic != null && trafficStatus != null && trafficDrawable != null) {
                val resource: Drawable? = context.getDrawable(trafficDrawable)

                holder.trafficImage.apply {
                    setImageDrawable(resource)
                    contentDescription = traffic.trafficStatusDesc
                }
                trafficButton.contentDescription = traffic.trafficStatusDesc
                // The live animation appears only when traffic is calculated in real time.
                holder.trafficRealtimeAnimation.isVisible =
                    traffic.trafficCalculationType == TrafficCalculationType.REAL_TIME

                holder.trafficLayout.isVisible = true
            } else {
                holder.trafficLayout.isVisible = false
            }

            val schedule = data.schedule
            val isRealtime = data.isRealtime
            when (data.dataType) {
                // Header rows hide their divider and show the schedule string as a title in the
                // list-time color.
                DataType.HEADER -> {
                    holder.divider.isVisible = false
                    holder.headerTitle.apply {
                        setTextColor(ColorHelper.getColorFromAttr(context, R.attr.itemListTime))
                        isVisible = true
                        text = schedule
                    }
                }
                // No-schedule rows reuse the header title view but keep the divider and use the
                // secondary text color.
                DataType.NO_SCHEDULE ->
                    holder.headerTitle.apply {
                        setTextColor(ColorHelper.getColorFromAttr(context, R.attr.secondaryText))
                        isVisible = true
                        text = schedule
                    }
                DataType.DEFAULT -> {
                    // Position counts every row, headers included: a departure at position 3 gets
                    // a 20sp bold time, one at position 4 gets 16sp regular.
                    if (position < 4) {
                        holder.scheduleTime.apply {
                            typeface = Typeface.DEFAULT_BOLD
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                        }
                    } else {
                        holder.scheduleTime.apply {
                            typeface = Typeface.DEFAULT
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        }
                    }

                    val isCancel = data.isCancel
                    val isStopIgnored = data.isStopIgnore
                    val hasCountDown = data.hasCountDown

                    // A countdown is used only when the trip neither skips this stop nor is
                    // cancelled; otherwise a frequency wins if present, else the scheduled time.
                    // For example, a cancelled trip with a countdown and no frequency shows its
                    // scheduled time.
                    val timeToDisplay = if (hasCountDown && !isStopIgnored && !isCancel)
                        data.countDown
                    else if (data.hasFrequency)
                        data.frequency
                    else
                        schedule
                    holder.scheduleTime.apply {
                        text = TimeFormatter.to12HourTime(timeToDisplay)
                        isVisible = true
                    }

                    val hasModificationText = data.hasModificationText
                    // Skipped when modification text exists, because that text then speaks for the
                    // row and the time views are hidden from accessibility below.
                    if (!hasModificationText) {
                        // "min" is spelled out for speech, so "5 min" is read as "5 minute"; other
                        // schedules fall back to the displayed time, and real-time rows wrap the
                        // result in the realtime string.
                        val time = if (schedule != null && schedule.contains("min"))
                            schedule.replace("min", "minute")
                        else
                            holder.scheduleTime.text
                        holder.scheduleTime.contentDescription =
                            if (isRealtime)
                                context.getString(R.string.time_realtime_after, time)
                            else time
                    }
                    // Strike-through only marks a realtime row that is cancelled or skips this
                    // stop. Otherwise only the strike-through flag is cleared from paintFlags.
                    if ((isStopIgnored || isCancel) && isRealtime) {
                        holder.scheduleTime.paintFlags = holder.scheduleTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        holder.scheduleTime.apply {
                            // Alpha is set back to 1 only on this branch; the strike-through
                            // branch leaves alpha as it was.
                            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            alpha = 1.0f
                        }
                    }

                    // The planned time is shown in parentheses beside a countdown; a null
                    // formatted time gives "()". Its spoken description is blanked when
                    // modification text will describe the row.
                    if (hasCountDown) {
                        val plannedTime = data.countDownPlannedTime
                        if (plannedTime != null) {
                            holder.frequencyTime.apply {
                                isVisible = true
                                text = "(${TimeFormatter.to12HourTime(plannedTime) ?: ""})"
                                contentDescription =
                                    if (!hasModificationText) data.plannedTimeContentDescription else ""
                            }
                        }
                    }

                    if (hasModificationText) {
                        val modificationText = data.modificationText
                        if (modificationText != null) {
                            holder.modificationText.apply {
                                isVisible = true
                                text = modificationText
                                // modificationColor must be a string Color.parseColor accepts,
                                // such as "#RRGGBB", or binding this row throws.
                                setTextColor(Color.parseColor(data.modificationColor))
                            }

                            // Time and planned-time views are excluded from accessibility so the
                            // modification text is the only description read; the reset block sets
                            // them back to YES on the next bind.
                            holder.scheduleTime.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            holder.frequencyTime.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO

                            holder.modificationText.contentDescription =
                                if (isRealtime)
                                    context.getString(
                                        R.string.time_realtime_after,
                                        data.modificationTextContentDescription
                                    ) else data.modificationTextContentDescription

                        }
                    }

                    if (data.hasModificationPlannedTime) {
                        val modificationPlannedTime = data.modificationPlannedTime
                        if (modificationPlannedTime != null) {
                            holder.modificationPlannedTime.apply {
                                isVisible = true
                                text = modificationPlannedTime
                            }
                        }
                    }
                    // Only train routes make the number visible, yet the text below is filled for
                    // every departure row.
                    if (data.routeTypeValue == TransportType.TRAIN.id)
                        holder.trainNumber.isVisible = true

                    holder.trainNumber.text = context.getString(
                        R.string.train_number,
                        data.routeShortName
                    )
                }
            }
            data.moreInfo?.let {
                if (it.isNotEmpty()) {
                    holder.moreInfo.apply {
                        isVisible = true
                        text = it
                    }
                }
            }
            // This writes into the same view as moreInfo above, so a non-empty type replaces the
            // moreInfo text.
            data.type?.let {
                if (it.isNotEmpty()) {

                    holder.moreInfo.apply {
                        isVisible = true
                        text = it
                    }
                }
            }

            data.stopData?.let {
                // The wheelchair icon needs both a stop that allows wheelchair boarding and a row
                // flagged accessible; a null stopData leaves it hidden.
                if (it.wheelchairBoarding == true && data.isAccessible)
                    holder.accessibilityIcon.isVisible = true
            }

            // Bike visibility is not in the reset block, so it is set on every bind here.
            val bikeVisibility = if (data.bikesAllowed) View.VISIBLE else View.GONE
            holder.bikeAllowedIcon.visibility = bikeVisibility

            val animation = holder.realtimeIcon
            // A real-time row loads the live animation and starts it if the drawable is
            // animatable; otherwise the icon is hidden and any running animation is stopped so a
            // rebound holder does not keep animating.
            if (isRealtime) {
                animation.apply {
                    setAnimation(R.raw.ic_live_vert)
                    visibility = View.VISIBLE
                }
                val d: Drawable? = animation.drawable
                if (d is Animatable)
                    d.start()
            } else {
                animation.visibility = View.GONE
                val d: Drawable? = animation.drawable
                if (d is Animatable)
                    d.stop()
            }

            // Both listeners capture the position at bind time and report that value when clicked.
            holder.rootView.setOnClickListener(IndexedClickListener(listener, position, 0))

            val trafficButtonClickListener: (View) -> Unit = onClick@{ view ->
                listener.handleClick(view, position)
            }

            trafficButton.setOnClickListener(trafficButtonClickListener)
        }
    }

    /**
     * viewType is ignored: every type inflates the same item_stop_schedule layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_stop_schedule, viewGroup, false)
        return TrainViewHolder(itemView)
    }
}
