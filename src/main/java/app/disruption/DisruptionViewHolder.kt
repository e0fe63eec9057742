/*
 * Holds one row's data binding, so the adapter can rebind it.
 */
package app.disruption

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryItemBinding

class DisruptionViewHolder(val binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root)
