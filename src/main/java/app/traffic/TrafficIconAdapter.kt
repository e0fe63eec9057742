/*
 * Feeds a list of traffic icon models into a RecyclerView: setItems swaps in a whole new list and
 * redraws, onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands the model at
 * each position to that row's binding.
 */
package app.traffic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.TextIconBindingBase
import javax.inject.Inject
import quebec.artm.chrono.R

class TrafficIconAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListProvider<TrafficIconDataModel> {
    private var trafficIcons: List<TrafficIconDataModel> = emptyList()

    /**
     * A null list is ignored and keeps the current items; any non-null list, even an empty one,
     * replaces them and refreshes every row.
     */
    override fun setItems(list: List<TrafficIconDataModel>?) {
        list?.let {
            trafficIcons = it
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<TrafficIconDataModel> {
        return trafficIcons
    }

    override fun getItemCount(): Int {
        return trafficIcons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TrafficIconViewHolder.
        val trafficIconViewHolder = holder as TrafficIconViewHolder
        val trafficIconDataModel = trafficIcons[position]
        trafficIconViewHolder.binding.setDataModel(trafficIconDataModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TextIconBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_traffic_icon_layout, parent, false
        )
        return TrafficIconViewHolder(binding)
    }
}
