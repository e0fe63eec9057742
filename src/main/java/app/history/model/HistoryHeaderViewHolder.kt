/*
 * Wraps a header row's binding; the adapter sets its data model directly.
 */
package app.history.model

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextRowBinding as ItemHistoryHeaderBinding
class HistoryHeaderViewHolder(val binding: ItemHistoryHeaderBinding) : RecyclerView.ViewHolder(binding.root)
