/*
 * Turns a list of TotalFooterData into rows of the item_total_amount layout. setItems replaces the
 * whole list, and a null list is ignored. Each row's binding gets its own item as viewModel, so no
 * view model is shared between rows.
 */
package app.paymentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.ListCallback
import app.binding.TotalAmountBindingBase
import app.card.model.TotalFooterData
import quebec.artm.chrono.R

class TotalAmountAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListCallback<TotalFooterData> {
    private var items = listOf<TotalFooterData>()

    override fun setItems(value: List<TotalFooterData>?) {
        value?.let {
            this.items = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder returns only TotalAmountViewHolder.
        val viewHolder = holder as TotalAmountViewHolder
        val item = items[index]
        viewHolder.binding.viewModel = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 2. Create the item binding and attach the view holder.
        val itemTopBinding = DataBindingUtil.inflate(inflater, R.layout.item_total_amount, parent, false)
                as TotalAmountBindingBase
        return TotalAmountViewHolder(itemTopBinding)
    }
}
