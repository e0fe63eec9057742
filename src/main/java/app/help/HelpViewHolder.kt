/*
 * Row holder keeping its binding so the adapter can set each row's data model.
 */
package app.help

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HelpItemBinding as ItemHelpBinding
class HelpViewHolder(val binding: ItemHelpBinding) : RecyclerView.ViewHolder(binding.root)
