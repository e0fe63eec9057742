/*
 * Shows car accessory data models in a RecyclerView, binding each to an
 * item_available_car_accessory row. setItems replaces the whole list and redraws every row, and
 * row ids come from accessory names.
 */
package app.ui.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.ImageTextBinding2
import javax.inject.Inject
import quebec.artm.chrono.R

class CarAccessoryAdapter @Inject constructor() : RecyclerView.Adapter<CarAccessoryViewHolder>(), ListProvider<CarAccessoryDataModel> {
    private var accessories = listOf<CarAccessoryDataModel>()

    // a null list is ignored and keeps the current items
    override fun getItems(): List<CarAccessoryDataModel>? = accessories

    override fun setItems(newValue: List<CarAccessoryDataModel>?) {
            newValue ?: return
            accessories = newValue
            notifyDataSetChanged()
        }

    init {
        // Set in the constructor, before the adapter can be attached to a RecyclerView, so
        // getItemId is used for every row.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id depends only on the name; a position past the end gives a null name, whose hash
        // is 0.
        return accessories.getOrNull(position)?.name.hashCode().toLong()
    }

    override fun getItemCount(): Int = accessories.size

    override fun onBindViewHolder(holder: CarAccessoryViewHolder, position: Int) {
        holder.binding.viewModel = accessories[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarAccessoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ImageTextBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_available_car_accessory,
            parent,
            false
        )

        return CarAccessoryViewHolder(binding)
    }
}
