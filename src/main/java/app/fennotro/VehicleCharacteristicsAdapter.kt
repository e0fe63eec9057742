/*
 * A RecyclerView adapter that shows one row per characteristic category. On each bind, the row's
 * chip group is rebuilt with one chip per sub-characteristic. A chip's check changes are written
 * back into that chip model's isSelected, so getItems returns the user's current selections.
 */
package app.fennotro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import app.bindings.ListProvider
import app.ui.binding.ChipBinding
import app.ui.binding.ChipGroupBaseBinding
import app.ui.binding.VehicleCharacteristicsBinding
import javax.inject.Inject
import quebec.artm.chrono.R
import androidx.databinding.DataBindingUtil

class VehicleCharacteristicsAdapter @Inject constructor() : Adapter<VehicleCharacteristicsViewHolder>(),
    ListProvider<MeltarioVehicleCharacteristicsDataModel> {

    private var items : List<MeltarioVehicleCharacteristicsDataModel> = emptyList()

    /**
     * A null list is ignored and the previous rows stay in place. A non-null list replaces the
     * whole list and redraws every row.
     */
    override fun setItems(items: List<MeltarioVehicleCharacteristicsDataModel>?) {
        items?.let {
            this.items = items
            this.notifyDataSetChanged()
        }
    }

    override fun getItems(): List<MeltarioVehicleCharacteristicsDataModel> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VehicleCharacteristicsViewHolder, position: Int) {
        val item = items[position]
        val inflater = LayoutInflater.from(holder.binding.characteristicsContentChipGroup.context)

        with(holder.binding) {
            (this as VehicleCharacteristicsBinding).also { binding ->
                binding.model = item
                // Holders are recycled, so chips left from an earlier row must be cleared before
                // new ones are added.
                holder.binding.characteristicsContentChipGroup.removeAllViews()

                item.data.forEach {
                    (DataBindingUtil.inflate<ChipBinding>(inflater,
                        R.layout.item_vehicle_characteristics_content_chip,
                        holder.binding.characteristicsContentChipGroup, false
                    ) as ChipBinding).apply {
                        model = it
                        // This changes the model object held in items directly, so a rebind or a
                        // call to getItems sees the user's choice.
                        mChip.setOnCheckedChangeListener { _, checked ->
                            it.isSelected = checked
                        }
                        // The chip is inflated with attachToRoot false, so it has to be added
                        // explicitly.
                        holder.binding.characteristicsContentChipGroup.addView(this.e)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleCharacteristicsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return (DataBindingUtil.inflate<ChipGroupBaseBinding>(inflater, R.layout.item_vehicle_characteristics, parent, false) as ChipGroupBaseBinding)
            .let {
                VehicleCharacteristicsViewHolder(it)
            }
    }
}
