/*
 * Shows flex car rows in a RecyclerView: each row inflates item_flex_car through data binding,
 * gets the shared MeltarioFlexViewModel as its second view model and its own TordeZaItemDataModel
 * as the first. The list arrives through setItems, which replaces it whole and redraws every row,
 * and stable ids come from carId. viewModel must be assigned before the first holder is created.
 */
package chrono.meltario.flex

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.bindings.ListProvider
import app.ui.binding.CardBinding

import javax.inject.Inject

import quebec.artm.chrono.R

class FlexCarsAdapter @Inject constructor() : RecyclerView.Adapter<TordeZaViewHolder>(),
    ListProvider<TordeZaItemDataModel> {

    /**
     * onCreateViewHolder reads this, so it must be set before the RecyclerView lays out rows, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModel: MeltarioFlexViewModel

    private var items: List<TordeZaItemDataModel> = emptyList()

    init {
        setHasStableIds(true)
    }

    override fun getItems(): List<TordeZaItemDataModel> = items

    /**
     * A null list is ignored and keeps the current rows; any other list replaces them and triggers
     * a full refresh.
     */
    override fun setItems(value: List<TordeZaItemDataModel>?) {
        value?.let {
            items = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A position outside the list yields id 0 instead of throwing.
     */
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.carId ?: 0


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TordeZaViewHolder {
        val binding: CardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_flex_car, parent, false)
        binding.secondViewModel = viewModel
        return TordeZaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TordeZaViewHolder, position: Int) {
        holder.binding.firstViewModel = items[position]
        // Forces every binding expression to re-evaluate for the new item, as the holder may have
        // shown another position before.
        holder.binding.invalidateAll()

    }
}
