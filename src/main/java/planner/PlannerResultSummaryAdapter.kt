/*
 * Shows planner itinerary results in a RecyclerView, followed by one footer row inflated from the
 * logo layout. Row type is decided by position alone: items fill positions 0 until items.size, and
 * the footer takes position items.size. Only item rows are bound. Each bound row gets a click
 * handler that passes its holder and itinerary to the listener.
 */
package planner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.itinerary.Itinerary
import android.view.LayoutInflater
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.planner.summary.ViewTypePlanner

class PlannerResultSummaryAdapter(
    plannerSummaryItemClickListener: ItineraryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Itinerary> = mutableListOf()
    private val itemClickListener = plannerSummaryItemClickListener

    /**
     * Any position other than items.size is an item; for example, with 3 items, positions 0 to 2
     * are items and 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (position != items.size) ViewTypePlanner.PLANNER_TYPE.value
        else ViewTypePlanner.FOOTER_TYPE.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewTypePlanner.PLANNER_TYPE.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_planner_result_summary, parent, false)
            SummaryResultHolder(view, itemClickListener)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_planner_google_logo, parent, false)
            BaseViewHolder(view)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position is skipped, so the cast below only ever sees holders created for the
        // item type.
        if (position < items.size) {
            val viewHolder = holder as SummaryResultHolder
            val itinerary = items[position]
            SummaryBindingAdapter.bindSummary(viewHolder.context, viewHolder, itinerary, false)
            val clickedItem = items[position]
            viewHolder.itemView.setOnClickListener { itemClickListener(viewHolder, clickedItem) }
        }
    }

    // One extra row for the footer whenever there are results
    override fun getItemCount(): Int = if (items.size == 0) 0 else items.size + 1

    companion object {
        private val SummaryBindingAdapter: SummaryBinder =
            SummaryBinder
    }

}
