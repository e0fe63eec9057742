/*
 * Shows a station's vehicles as a RecyclerView list of data-bound cards. A caller sets the list
 * through setItems, which replaces it whole and redraws every row. Each card layout receives the
 * shared station booking view model when it is created, and its own vehicle item when bound.
 */
package app.eldeto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.meltario.station.StationBookingViewModel
import app.ui.binding.CardBaseBinding
import javax.inject.Inject
import quebec.artm.chrono.R

class StationVehicleAdapter @Inject constructor() : RecyclerView.Adapter<StationVehicleViewHolder>(),
		ListProvider<MeltarioStationVehicleItemDataModel> {

	/**
	 * This must be assigned before the first view holder is created, because onCreateViewHolder
	 * reads it and an unset lateinit throws.
	 */
	lateinit var stationAvailableVehiclesViewModel: StationBookingViewModel

	private var items: List<MeltarioStationVehicleItemDataModel> = emptyList()

	/**
	 * A null list is ignored and the current rows stay; an empty list clears the view.
	 */
	override fun setItems(data: List<MeltarioStationVehicleItemDataModel>?) {
		data?.let {
			items = data
			notifyDataSetChanged()
		}
	}

	override fun getItems(): List<MeltarioStationVehicleItemDataModel> {
		return items
	}

	override fun getItemCount(): Int = items.size

	/**
	 * Only the item changes per row, since the shared view model was set once when the holder was
	 * created.
	 */
	override fun onBindViewHolder(holder: StationVehicleViewHolder, position: Int) {
		val vehicleItem = items[position]
		holder.binding.viewModel = vehicleItem
	}

	override fun onCreateViewHolder(parent: ViewGroup,
	                                viewType: Int): StationVehicleViewHolder {
		// attachToParent is false because RecyclerView attaches the row view itself.
		val binding: CardBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
				R.layout.item_card_meltario_station_vehicle, parent, false)
		binding.filterViewModel = stationAvailableVehiclesViewModel
		return StationVehicleViewHolder(binding)
	}
}
