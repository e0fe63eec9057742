/*
 * Adapts a list of Item entries into item_list rows, one ItemViewHolder each, with ids kept stable
 * across list changes. onBindViewHolder resets a reused row, attaches listeners that report the
 * row position to the ItemClickCallback, then styles the row by the item's concrete kind: route,
 * stop, or one of two labeled entry kinds. Every position has the same view type, so all rows
 * share one layout.
 */
package app.schedule

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule2.Item
import app.schedule2.LabeledEntry
import app.schedule2.RouteInfo
import app.schedule2.SimpleLabeledEntry
import app.schedule2.StopData
import app.chrono.support.IconResolver
import listeners.ItemClickCallback
import quebec.artm.chrono.R
import quebec.artm.chrono.adapter.ViewType
import utils.ColorHelper

class TransitListAdapter(context: Context, mListener: ItemClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers assign this directly, and nothing here notifies RecyclerView when it changes, so the
     * caller has to.
     */
    var items: List<Item> = emptyList()
    private val listener: ItemClickCallback = mListener
    /**
     * When false, RouteInfo rows never show altName as the agency.
     */
    var showAgency = true
    /**
     * Ids for the first occurrence of each name; never cleared, so it grows with every distinct
     * name seen.
     */
    private val stableIds = HashMap<String, Long>()
    /**
     * Ids for later occurrences, keyed by name and how many earlier rows share it: the second A is
     * (A, 1), the third is (A, 2).
     */
    private val repeatedIds = HashMap<Pair<String, Int>, Long>()
    /**
     * Colors are resolved once from the constructor's context, and the context itself is not kept.
     */
    private val disruptionMajorColor = androidx.core.content.ContextCompat.getColor(context, R.color.disruption_major)
    private val disruptionOtherColor = androidx.core.content.ContextCompat.getColor(context, R.color.disruption_other)
    private val whiteColor = androidx.core.content.ContextCompat.getColor(context, R.color.white)

    init {
        items = emptyList()
        // RecyclerView only accepts this before the adapter has observers, so it runs at
        // construction, before any attach.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids are keyed by name and by how often that name occurred earlier in the list, so repeated
     * names get distinct ids. For example, names A, B, A give 1, 2, 3. Entries are only ever added,
     * so a name keeps its id when the list changes. An
     * unnamed item or an out-of-range position gives NO_ID.
     */
    override fun getItemId(position: Int): Long {
        val value = items.getOrNull(position)?.name?.let {
            // Counting the earlier matches makes each call linear in the position.
            val occurrence = items.subList(0, position).count { other -> other.name == it }
            // Both maps draw from one counter (sizes plus one), so the value depends on the order
            // in which positions are first asked for. With A, B, A asked in order: A gets 0+0+1=1,
            // B gets 1+0+1=2, and the second A stores (A, 1) at 2+0+1=3.
            if (occurrence == 0) stableIds.getOrPut(it) { stableIds.size + repeatedIds.size + 1L }
            else repeatedIds.getOrPut(it to occurrence) { stableIds.size + repeatedIds.size + 1L }
        }
        return if (value != null && value != 0L) value else RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Every item maps to OTHER, which is why onCreateViewHolder can ignore viewType.
        return when (item) {
            else -> ViewType.OTHER.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        val item = items[position]

        // Holders are reused, so name, divider, agency, separator, navigation, location and
        // disruption views are reset here before each type's branch overrides them.
        viewHolder.nameView.text = item.name

        viewHolder.dividerView.visibility = View.INVISIBLE
        viewHolder.agencyView.visibility = View.GONE
        viewHolder.separatorView.visibility = View.VISIBLE
        viewHolder.navigateNextView.visibility = View.INVISIBLE
        viewHolder.myLocationView.visibility = View.INVISIBLE
        viewHolder.disruptionIcon.visibility = View.GONE

        // Type 0 marks the whole row and 1 the disruption icon. PositionClickListener delivers
        // both the same way, so the callback can only tell them apart by the view. The position is
        // the one bound here, not the holder's later position.
        val mainItemClickListener = PositionClickListener(listener, position, 0)
        viewHolder.rootView.setOnClickListener(mainItemClickListener)

        val infoClickListener = PositionClickListener(listener, position, 1)
        viewHolder.disruptionIcon.setOnClickListener(infoClickListener)

        val shortName = viewHolder.shortNameView
        val logo = viewHolder.logoView

        when (item) {
            is RouteInfo -> {
                logo.visibility = View.INVISIBLE
                shortName.visibility = View.VISIBLE
                shortName.text = item.shortName
                // A null url falls back to a fixed default string.
                val bgColor = ColorHelper.getRouteColor(shortName.context, item.url ?: "00C4BE")
                // SRC_ATOP tints only where the background drawable already has pixels, so its
                // shape is kept.
                shortName.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
                shortName.setTextColor(ColorHelper.parseColor(whiteColor, item.color))
                if (showAgency) {
                    // With a null altName the agency view stays GONE from the reset above.
                    item.altName?.let {
                        viewHolder.agencyView.text = it
                        viewHolder.agencyView.visibility = View.VISIBLE
                    }
                }
            }

            is StopData -> {
                shortName.visibility = View.GONE
                logo.visibility = View.GONE
                viewHolder.navigateNextView.visibility = View.VISIBLE
                viewHolder.dividerView.visibility = View.VISIBLE
                viewHolder.agencyView.visibility = View.GONE
                // nearBy is a nullable Boolean; only true shows the location marker.
                when (item.nearBy) {
                    null -> viewHolder.myLocationView.visibility = View.INVISIBLE
                    true -> viewHolder.myLocationView.visibility = View.VISIBLE
                    false -> viewHolder.myLocationView.visibility = View.INVISIBLE
                }
                val disruptions = item.disruptions
                if (disruptions.size > 0) {
                    viewHolder.disruptionIcon.visibility = View.VISIBLE
                    // The other-disruption tint is always set first, so a reused row that was
                    // tinted major does not keep that color.
                    androidx.core.graphics.drawable.DrawableCompat.setTint(viewHolder.disruptionIcon.drawable, this.disruptionOtherColor)
                    // A major disruption takes the major tint instead
                    if (disruptions.any { it.code == "MAJEUR" }) {
                        androidx.core.graphics.drawable.DrawableCompat.setTint(viewHolder.disruptionIcon.drawable, this.disruptionMajorColor)
                    }
                } else {
                    viewHolder.disruptionIcon.visibility = View.GONE
                }
            }

            is LabeledEntry -> {
                shortName.visibility = View.INVISIBLE
                // Clears the text so a short name from a reused route row does not linger.
                shortName.text = ""
                logo.visibility = View.INVISIBLE
                val color = ColorHelper.getRouteColor(shortName.context, item.region ?: "00C4BE")
                // Without a zone the logo stays invisible, but its background is still tinted by
                // region below.
                item.zone?.let { zone ->
                    val logoId = IconResolver.lineIconRes(zone)
                    logo.visibility = View.VISIBLE
                    logo.setImageResource(logoId)
                }
                // The logo may have no background, hence the safe call.
                logo.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }

            is SimpleLabeledEntry -> {
                // Same steps as LabeledEntry, applied to this separate type.
                shortName.visibility = View.INVISIBLE
                shortName.text = ""
                logo.visibility = View.INVISIBLE
                val color = ColorHelper.getRouteColor(shortName.context, item.region ?: "00C4BE")
                item.zone?.let { zone ->
                    val logoId = IconResolver.lineIconRes(zone)
                    logo.visibility = View.VISIBLE
                    logo.setImageResource(logoId)
                }
                logo.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored. The row is inflated with attachToRoot false so that RecyclerView
        // adds it to the parent itself.
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))
    }
}
