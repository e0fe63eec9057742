/*
 * Keeps the card binding of one station vehicle row so the adapter can rebind it.
 */
package app.eldeto

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBaseBinding

class StationVehicleViewHolder(val binding: CardBaseBinding) : RecyclerView.ViewHolder(binding.getRoot())
