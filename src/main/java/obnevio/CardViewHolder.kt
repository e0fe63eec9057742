/*
 * Keeps a row's binding, using the binding's root as its item view.
 */
package obnevio

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.AbstractActionCardBinding

class CardViewHolder(val binding: AbstractActionCardBinding) : RecyclerView.ViewHolder(binding.root)
