/*
 * Holds one fare row's binding; bind sets the row's item so data binding refreshes its views.
 */
package app.button.model

import androidx.recyclerview.widget.RecyclerView
import app.binding.TransitFareItemBinding as ItemTransitFareBinding
class TransitFareViewHolder(
    val binding: ItemTransitFareBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(paymentMethod: TransitFareViewItem) {
        binding.item = paymentMethod
    }
}
