/*
 * Keeps a row's ImageTextBinding so the adapter can rebind it without inflating it again.
 */
package obnevio

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding

class MessageViewHolder(val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)
