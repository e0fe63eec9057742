/*
 * Holds the inflated card binding so that the adapter can rebind it.
 */
package talrozo

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderCardBinding

class EvsaTixViewHolder(val binding: HeaderCardBinding) : RecyclerView.ViewHolder(
    binding.root
)
