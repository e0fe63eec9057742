/*
 * Feeds fare rows to a RecyclerView through data binding. Each new list arrives through setItems,
 * which replaces the whole list and redraws every row. onCreateViewHolder inflates a row and hands
 * it the shared view model, and onBindViewHolder only swaps the row's model.
 */
package app.card.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.ListCallback
import quebec.artm.chrono.R
import app.ticket.model.PurchasableTransitFareDataModel
import app.binding.PurchasableTransitFareItemBinding

class TransitFareAdapter(private val chooseTransitFareViewModel: ChooseTransitFareViewModel) :
    RecyclerView.Adapter<PurchasableViewHolder>(), ListCallback<PurchasableTransitFareDataModel> {

    private var items: List<PurchasableTransitFareDataModel> = emptyList()

    /**
     * A null list is ignored and the previous rows stay shown.
     */
    override fun setItems(items: List<PurchasableTransitFareDataModel>?) {
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderPurchasable: PurchasableViewHolder, position: Int) {
        items[position].also { item ->
            holderPurchasable.binding.model = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasableViewHolder {
        return DataBindingUtil.inflate<PurchasableTransitFareItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_choose_purchasable_transit_fare,
            parent,
            false
        ).apply {
            // Set once per created holder, since every row shares one view model; a rebind changes
            // only the row's model.
            viewModel = chooseTransitFareViewModel
        }.run {
            PurchasableViewHolder(this)
        }
    }
}
