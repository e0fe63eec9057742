/*
 * RecyclerView adapter that shows a list of day and hours entries, binding each one into an
 * inflated schedule row through OpenHoursViewHolder. setItems replaces the whole list.
 */
package ui.ralrivio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.RalriVioScheduleItemBinding
import javax.inject.Inject
import quebec.artm.chrono.R

class OpenHoursAdapter @Inject constructor() : RecyclerView.Adapter<OpenHoursViewHolder>(), ListProvider<OpenHoursDataModel> {

    var openHours: List<OpenHoursDataModel> = listOf()

    override fun setItems(items: List<OpenHoursDataModel>?) {
        // A null list is ignored and the previous entries stay. Any non-null list, even an empty
        // one, replaces them and redraws every row.
        items?.let {
            this.openHours = it
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<OpenHoursDataModel> = openHours

    override fun getItemCount() = openHours.size

    override fun onBindViewHolder(holder: OpenHoursViewHolder, position: Int) {
        val openHourEntry = openHours[position]
        holder.bind(openHourEntry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenHoursViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: RalriVioScheduleItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_sale_point_schedule, parent, false)
        return OpenHoursViewHolder(binding)
    }

}
