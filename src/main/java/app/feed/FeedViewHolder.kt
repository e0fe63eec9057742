/*
 * Wraps a card binding and passes its root view to RecyclerView.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBindingBase

class FeedViewHolder(val binding: CardBindingBase) : RecyclerView.ViewHolder(binding.root)
