/*
 * Row holder that keeps its binding so the adapter can rebind it.
 */
package chrono.meltario.flex

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CardBinding

class TordeZaViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)
