package app.fennotro

import androidx.recyclerview.widget.o2_2
import app.ui.binding.ChipGroupBaseBinding

class VehicleCharacteristicsViewHolder(val binding: ChipGroupBaseBinding) : o2_2(binding.e) {

    companion object {
        /**
         * This is the only view type, because onCreateViewHolder ignores viewType and always
         * builds this holder.
         */
        const val VIEW_TYPE = 0
    }
}
