/*
 * Holds a footer row's binding and uses its root as itemView.
 */
package app.bookmark

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding

class FooterViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
