/*
 * Holds one inflated schedule row and rebinds it by replacing the binding's model object.
 */
package ui.ralrivio

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RalriVioScheduleItemBinding

class OpenHoursViewHolder(
        val binding: RalriVioScheduleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(openHoursDataModel: OpenHoursDataModel) {
        binding.viewModel = openHoursDataModel
    }
}
