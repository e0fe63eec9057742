/*
 * Holds the card binding, which the adapter uses to bind data and set clicks.
 */
package app.meltario.booking

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBindingBase2

class StationBookingViewHolder(
    val binding: CardBindingBase2
) : RecyclerView.ViewHolder(binding.root)
