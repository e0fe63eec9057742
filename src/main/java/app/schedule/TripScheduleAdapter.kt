/*
 * Binds StopTripData rows, one per stop of a trip, into a list of stop names and times.
 * Highlighted stops use the primary color and bold text, and other stops use the dark text color;
 * both colors are resolved once from the context at construction. Each bind clears strike-through
 * first and sets it again only for real-time rows that skip the stop. It also picks one of two
 * live animations depending on the highlight.
 */
package app.schedule

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chrono.support.TimeFormatter
import app.schedule2.StopTripData
import quebec.artm.chrono.R
import utils.ColorHelper
import androidx.core.content.ContextCompat

class TripScheduleAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<StopTripData>()
    private val primaryColor: Int
    private val darkTextColor: Int
    /**
     * Maps stop ids to numeric ids, numbered from 1 in first-seen order; entries are never
     * removed, so an id outlives a setItems call.
     */
    private val stableIds = HashMap<String?, Long>()

    init {
        setHasStableIds(true)
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        darkTextColor = ColorHelper.getColorFromAttr(context, R.attr.darkText)
    }

    fun setItems(newItems: ArrayList<StopTripData>){
        items = newItems
    }

    fun getItems(): ArrayList<StopTripData> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Each stop id gets a numeric id the first time it is seen, so ids stay stable across rebinds
    override fun getItemId(position: Int): Long {
        // Example: stops A, B, then A again get ids 1, 2, 1. A position with no item or a null
        // stopId gets -1.
        val id = items.getOrNull(position)?.stopId?.let {
            if (!stableIds.containsKey(it)) {
                stableIds[it] = stableIds.size + 1L
            }
            stableIds[it]
        } ?: -1L
        return if (id == 0L) -1 else id
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TripScheduleViewHolder
        holder.stopName.text = items[position].stopName

        val formattedTime = TimeFormatter.to12HourTime(items[position].schedule)
        holder.schedule.text = formattedTime

        if (items[position].highlight) {
            holder.apply {
                stopName.setTextColor(primaryColor)
                stopName.setTypeface(null, Typeface.BOLD)
                schedule.setTextColor(primaryColor)
                schedule.setTypeface(null, Typeface.BOLD)
            }
        } else {
            holder.apply {
                stopName.setTextColor(darkTextColor)
                stopName.setTypeface(null, Typeface.NORMAL)
                schedule.setTextColor(darkTextColor)
                schedule.setTypeface(null, Typeface.NORMAL)
            }
        }

        // Strike-through is cleared on every bind so a recycled holder drops it before the
        // real-time check below may set it again.
        holder.schedule.paintFlags = holder.schedule.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

        val isRealtime = items[position].isRealtime
        if (isRealtime) {
            holder.realtimeIcon.visibility = View.VISIBLE
            if (items[position].isStopIgnore) {
                holder.schedule.paintFlags = holder.schedule.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            if (items[position].highlight)
                holder.realtimeIcon.setAnimation(R.raw.ic_live_vert)
            else
                holder.realtimeIcon.setAnimation(R.raw.ic_live_gris)
            // The drawable is read after the new animation is set, so the one started is the
            // animation just chosen; hidden icons are stopped so a reused holder does not keep
            // animating.
            val d: Drawable? = holder.realtimeIcon.drawable
            if (d is Animatable)
                d.start()
        } else {
            holder.realtimeIcon.visibility = View.GONE
            val d: Drawable? = holder.realtimeIcon.drawable
            if (d is Animatable)
                d.stop()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TripScheduleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_trip_schedule, parent, false)
        )
    }
}
