/*
 * Shows a mixed list of day headers and trip rows in a RecyclerView. setItems replaces the whole
 * list and redraws it. getItemViewType maps each item to a numeric code, onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder picks the cast by holder class. Those
 * view-type codes must stay the same across the methods. Content rows get the shared
 * HistoryViewModel once, when they are created, and receive only their data model on each bind.
 */
package app.history.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHistoryContentBinding
import app.binding.TextRowBinding as ItemHistoryHeaderBinding
import app.binding.adapters.ListCallback

class HistoryAdapter constructor(
    private val historyViewModel: HistoryViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListCallback<HistoryDataModel> {

    private var items: List<HistoryDataModel> = emptyList()

    override fun setItems(newList: List<HistoryDataModel>?) {
        // A null list leaves the current items untouched and skips the redraw.
        items = newList ?: return
        // This redraws every row, because no diff against the old list is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Headers get type 0 and every other item gets type 1, and onCreateViewHolder relies on these
     * same codes.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is HistoryHeaderDataModel) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item cast is correct only because the holder was created from getItemViewType for an
        // item of the same kind at this position.
        when (holder) {
            is HistoryHeaderViewHolder -> {
                val museumItem = items[position] as HistoryHeaderDataModel
                holder.binding.apply {
                    historyDataModel = museumItem
                }
            }

            is HistoryContentViewHolder -> {
                val park = items[position] as HistoryContentDataModel
                holder.bind(park)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any code other than 0 builds a content row.
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemHistoryHeaderBinding>(
                    layoutInflater,
                    quebec.artm.chrono.R.layout.item_history_header,
                    parent,
                    false
                )
                HistoryHeaderViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ItemHistoryContentBinding>(
                    layoutInflater,
                    quebec.artm.chrono.R.layout.item_history_content,
                    parent,
                    false
                )
                // A recycled holder keeps this view model, so bind only has to swap the data
                // model.
                binding.apply {
                    viewModel = historyViewModel
                }
                HistoryContentViewHolder(binding)
            }
        }
    }

}
