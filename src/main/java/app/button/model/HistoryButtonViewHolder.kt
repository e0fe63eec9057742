package app.button.model

import androidx.recyclerview.widget.RecyclerView
import app.binding.ClickableTextBinding

/** The fare list's last row: the button that opens the fares' history. */
class HistoryButtonViewHolder(
    val binding: ClickableTextBinding,
) : RecyclerView.ViewHolder(binding.root)
