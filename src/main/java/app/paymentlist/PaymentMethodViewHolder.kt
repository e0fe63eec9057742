package app.paymentlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardInfoBaseBinding

/**
 * Holds the row binding so binding can swap data without re-inflating.
 */
class PaymentMethodViewHolder(val binding: CardInfoBaseBinding) : RecyclerView.ViewHolder(binding.root)
