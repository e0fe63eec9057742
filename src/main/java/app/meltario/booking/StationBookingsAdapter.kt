/*
 * Shows booking cards in a RecyclerView and binds each row to a BookingItemDataModel.
 * stationBookingsViewModel has to be assigned before any view holder is created or bound. setItems
 * replaces the whole list and redraws it. Each bind sets a row-menu click listener on the card's
 * secondary button.
 */
package app.meltario.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.CardBindingBase2
import app.ui.binding.ItemCardCommautoStationBookingBinding
import app.ui.clicks.BookingRowMenuClick
import app.meltario.booking.MeltarioStationBookingViewModel2 as StationBookingsViewModel
import javax.inject.Inject
import quebec.artm.chrono.R

class StationBookingsAdapter @Inject constructor(

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListProvider<Any> {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException on the first create or bind.
     */
    lateinit var stationBookingsViewModel: StationBookingsViewModel

    private var items: List<Any> = emptyList()

    override fun setItems(items: List<Any>?) {
        // A null list is ignored, which keeps the current rows and skips the refresh.
        items?.let {
            this.items = it
            // There is no diffing, so every visible row is bound again.
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<Any> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as StationBookingViewHolder
        // Every item must be a BookingItemDataModel, or the bind throws.
        val item = items[position] as BookingItemDataModel
        val viewModel = stationBookingsViewModel
        val binding = holder.binding as ItemCardCommautoStationBookingBinding
        binding.contentModel = item
        // A new listener is made on every bind, so a recycled holder always carries the item at
        // its current position.
        holder.binding.card.mSecondaryButton.setOnClickListener(
            BookingRowMenuClick(0, item, viewModel, holder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = androidx.databinding.DataBindingUtil.inflate<CardBindingBase2>(
            inflater,
            R.layout.item_card_meltario_station_booking,
            parent, false
        ) as CardBindingBase2
        val viewModel = stationBookingsViewModel
        (binding as ItemCardCommautoStationBookingBinding).viewModel = viewModel
        return StationBookingViewHolder(binding)
    }
}
