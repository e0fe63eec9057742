/*
 * Holds one inflated fare row binding, which the adapter reuses for each position it binds.
 */
package app.card.model

import androidx.recyclerview.widget.RecyclerView
import app.binding.PurchasableTransitFareItemBinding

class PurchasableViewHolder(val binding: PurchasableTransitFareItemBinding) :
    RecyclerView.ViewHolder(binding.root)
