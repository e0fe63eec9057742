/*
 * Holds the chip-group row binding so the adapter can reach its chip container on bind.
 */
package app.fennotro

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ChipGroupBaseBinding

class VehicleCharacteristicsViewHolder(val binding: ChipGroupBaseBinding) : ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
