/*
 * Wraps a content row's binding; bind swaps only the data model, because the view model is set
 * when the holder is created.
 */
package app.history.model

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHistoryContentBinding
class HistoryContentViewHolder(val binding: ItemHistoryContentBinding) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(historyDataModel: HistoryContentDataModel) {
        binding.historyDataModel = historyDataModel
    }
}
