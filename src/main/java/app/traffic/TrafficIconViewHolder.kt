/*
 * Holds a traffic icon row's binding, whose root is the item view.
 */
package app.traffic

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextIconBindingBase

class TrafficIconViewHolder(val binding: TextIconBindingBase) : RecyclerView.ViewHolder(binding.root)
