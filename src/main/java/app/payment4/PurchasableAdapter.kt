/*
 * Shows purchasable fares in a RecyclerView and binds each fare to a data-bound row held by
 * PurchasableViewHolder.
 */
package app.payment4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.ListCallback
import app.ticket.model.PurchasableTransitFareDataModel

class PurchasableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListCallback<PurchasableTransitFareDataModel> {
    private var items: List<PurchasableTransitFareDataModel> = listOf()

    override fun setItems(list: List<PurchasableTransitFareDataModel>?) {
        // A null list is ignored, so the current items stay on screen.
        list?.let {
            this.items = it as MutableList<PurchasableTransitFareDataModel>
            // Every row is redrawn, because no per-item changes are worked out.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // onCreateViewHolder only creates PurchasableViewHolder, so this cast matches.
        with(holder as PurchasableViewHolder) {
            binding.fareDetail = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves the task of attaching the row to the RecyclerView.
        return PurchasableViewHolder(
            DataBindingUtil.inflate(
                inflater,
                app.resources.LayoutRes.item_pay_purchasable_transit_fare,
                parent,
                false
            )
        )
    }
}
