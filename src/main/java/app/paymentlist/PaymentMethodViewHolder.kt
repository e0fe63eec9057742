package app.paymentlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardInfoBaseBinding
import app.ticket.model.PaymentMethodDataModel

/**
 * Holds the row binding so binding can swap data without re-inflating.
 */
class PaymentMethodViewHolder(val binding: CardInfoBaseBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The row's payment method, as the adapter sets it (the binding's setter): the row is bound again,
 * so the card chosen shows as chosen.
 */
var CardInfoBaseBinding.paymentMethod: PaymentMethodDataModel?
    get() = viewModel
    set(value) {
        viewModel = value
        invalidateAll()
    }
