/*
 * Keeps the card binding of one sale point row for rebinding.
 */
package app.ralrivio

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardLayoutBinding

class RalriVioViewHolder(val binding: CardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
