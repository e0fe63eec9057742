/*
 * Shows a list of BookingStatus entries as footer rows in a RecyclerView, and can be injected with
 * no arguments. setItems replaces the whole list and redraws every row. getItemViewType maps each
 * entry to a FooterType ordinal, and onCreateViewHolder turns that ordinal into an inflated
 * data-binding row wired to the shared click listener.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.AbstractSingleTextBinding
import quebec.artm.chrono.R
import quebec.artm.chrono.adapter.FooterType
import androidx.databinding.DataBindingUtil
import javax.inject.Inject

class FooterAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListProvider<BookingStatus> {

    private var items: List<BookingStatus>

    init {
        setHasStableIds(true)
        items = emptyList()
    }

    /**
     * A null list is ignored, so the current rows stay on screen.
     */
    override fun setItems(items: List<BookingStatus>?) {
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<BookingStatus> = items

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The stable id is the entry's hashCode; a position past the end gives 0.
        return items.getOrNull(position)?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BookingStatus.ShowMore -> FooterType.ShowMore.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder)

        when (items[position]) {
            is BookingStatus.ShowMore -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            FooterType.ShowMore.ordinal -> {
                val binding: AbstractSingleTextBinding = DataBindingUtil.inflate(inflater, R.layout.item_show_more_footer, parent, false)
                // Reads the lateinit listener, so it must be assigned before the first footer row
                // is created, or this throws UninitializedPropertyAccessException.
                binding.setOnFooterClickListener(onFooterClickListener)
                FooterViewHolder(binding)
            }
            else -> error("Unknown footer type")
        }
    }

    lateinit var onFooterClickListener: View.OnClickListener
}
