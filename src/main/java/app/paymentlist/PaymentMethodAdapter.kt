/*
 * Turns a list of PaymentMethodDataModel into rows of the item_payment_method layout. setItems
 * replaces the whole list and redraws every row. Each new row's binding gets the shared view model
 * as fareSummary, and binding a row sets its payment method through the paymentMethod extension,
 * which rebinds the row at once.
 */
package app.paymentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.ListCallback
import app.binding.CardInfoBaseBinding
import app.ticket.model.PaymentMethodDataModel
import quebec.artm.chrono.R

class PaymentMethodAdapter(
    private val viewModel: ListPaymentMethodViewModel
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListCallback<PaymentMethodDataModel> {
    private var items = listOf<PaymentMethodDataModel>()

    /**
     * A null list is ignored and the current rows stay as they are; otherwise the list is replaced
     * and all rows are redrawn.
     */
    override fun setItems(value: List<PaymentMethodDataModel>?) {
        value?.let {
            this.items = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder returns only PaymentMethodViewHolder; the view
        // type is never read.
        val viewHolder = holder as PaymentMethodViewHolder
        val item = items[index]
        viewHolder.binding.paymentMethod = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 2. Create the item binding and attach the view holder.
        val paymentMethodCardBinding = DataBindingUtil.inflate(inflater, R.layout.item_payment_method, parent, false)
                as CardInfoBaseBinding
        // Every row is given the same view model instance.
        paymentMethodCardBinding.fareSummary = viewModel
        return PaymentMethodViewHolder(paymentMethodCardBinding)
    }
}
