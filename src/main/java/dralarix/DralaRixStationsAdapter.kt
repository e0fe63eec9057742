/*
 * Shows the view model's station list as rows: setViewModel hands the model over and redraws
 * everything, and each bind reads the station at its position straight from the model's current
 * list. The adapter keeps no copy of the list, so a replaced list shows only after a new notify.
 */
package dralarix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import quebec.artm.chrono.R

/**
 * The rows of the bike-share station list: each station's name, its bikes and its free docks. The rows
 * are the view model's stations as they stand; a row tapped opens its station.
 */
class DralaRixStationsAdapter @Inject constructor() : RecyclerView.Adapter<DralaRixStationsAdapter.StationViewHolder>() {

    private var viewModel: DralaRixViewModel? = null

    fun setViewModel(viewModel: DralaRixViewModel) {
        this.viewModel = viewModel
        notifyDataSetChanged()
    }

    /**
     * Without a view model the count is zero; stations itself falls back to an empty list.
     */
    override fun getItemCount(): Int = viewModel?.stations?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_sharing_station, parent, false)
    )

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        // The count is zero until a model is set, so this return only guards the bind.
        val viewModel = viewModel ?: return
        val station = viewModel.stations[position]
        val resources = holder.itemView.resources
        holder.name.text = station.name
        holder.bikes.text = resources.getString(R.string.vehicle_sharing_station_bikes, station.bikes)
        holder.docks.text = resources.getString(R.string.vehicle_sharing_station_docks, station.docks)
        // The listener is set again on each bind, so a recycled row opens its new station, not the
        // one it showed before.
        holder.itemView.setOnClickListener { viewModel.onStationClick(station) }
    }

    class StationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are found once per holder, not on every bind.
         */
        val name: TextView = view.findViewById(R.id.vehicle_sharing_station_name)
        val bikes: TextView = view.findViewById(R.id.vehicle_sharing_station_bikes)
        val docks: TextView = view.findViewById(R.id.vehicle_sharing_station_docks)
    }
}
