/*
 * Lists fare rows followed by one history button row; both row kinds get the shared view model in
 * their bindings, and only fare rows take per-item data.
 */
package app.button.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClickableTextBinding as ItemHistoryButtonBinding
import app.binding.TransitFareItemBinding as ItemTransitFareBinding
import quebec.artm.chrono.R
import app.binding.adapters.ListCallback

class TransitFareAdapter(
    val viewModel: ListTransitFareViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListCallback<TransitFareViewItem> {
    var fareItems: List<TransitFareViewItem> = emptyList()

    /**
     * A null list is ignored and the current rows stay.
     */
    override fun setItems(items: List<TransitFareViewItem>?) {
        if (items != null) {
            fareItems = items
            notifyDataSetChanged()
        }
    }

    // One extra row at the end for the history button
    override fun getItemCount(): Int {
        // With 2 fares the count is 3; an empty list still shows the button row.
        return fareItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is type 1, so with 3 rows positions 0 and 1 are fares and 2 is
        // the button.
        return if (position != getItemCount() - 1) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The button holder has nothing per item, and fare positions are below fareItems.size
        // because the button takes the last one.
        if (holder is TransitFareViewHolder) {
            holder.bind(fareItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ItemTransitFareBinding>(
                inflater,
                R.layout.item_transit_fare,
                parent,
                false,
            )
            binding.viewModel = viewModel
            return TransitFareViewHolder(binding)
        }
        val binding = DataBindingUtil.inflate<ItemHistoryButtonBinding>(
            inflater,
            R.layout.item_history_button,
            parent,
            false,
        )
        binding.viewModel = viewModel
        return HistoryButtonViewHolder(binding)
    }
}
