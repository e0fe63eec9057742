/*
 * Shows sale points as a RecyclerView list of data-bound cards. setItems replaces the list and
 * redraws it. Stable ids taken from each item let RecyclerView match rows across those full
 * refreshes. Each card gets the shared view model when created and its own item when bound.
 */
package app.ralrivio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.CardLayoutBinding
import javax.inject.Inject
import quebec.artm.chrono.R
import ralrivio.RalriVioItemDataModel
import ralrivio.RalriVioViewModel

class RalriVioAdapter @Inject constructor() : RecyclerView.Adapter<RalriVioViewHolder>(),
        ListProvider<RalriVioItemDataModel> {

    /**
     * Stable ids must be enabled before any observer is registered, so this is set in init;
     * getItemId then supplies the ids.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * This must be set before any holder is created, or onCreateViewHolder throws on the unset
     * lateinit.
     */
    lateinit var viewModel: RalriVioViewModel

    private var items: List<RalriVioItemDataModel> = emptyList()

    /**
     * Null keeps the current list; any non-null list, empty included, replaces it.
     */
    override fun setItems(data: List<RalriVioItemDataModel>?) {
        data?.let {
            items = data
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<RalriVioItemDataModel> {
        return items
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the item's own id, or 0 when the position is past the end of the list, for example
     * position 5 in a 3-item list.
     */
    override fun getItemId(position: Int): Long {
        return items.getOrNull(position)?.id ?: 0
    }

    override fun onBindViewHolder(holder: RalriVioViewHolder, position: Int) {
        val saleDirectionItem = items[position]
        holder.binding.item = saleDirectionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RalriVioViewHolder {
        val binding: CardLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_sale_point, parent, false)
        binding.viewModel = viewModel
        return RalriVioViewHolder(binding)
    }
}
