/*
 * Feeds a list of disruptions to a RecyclerView, one row per entry. The list is replaced through
 * setItems, each row's binding gets its entry as viewModel, and rows are inflated from the
 * item_disruption layout.
 */
package app.disruption

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.SummaryItemBinding
import javax.inject.Inject
import quebec.artm.chrono.R

class DisruptionAdapter @Inject constructor() : RecyclerView.Adapter<DisruptionViewHolder>(), ListProvider<Disruption> {

    var disruptions: List<Disruption>
        private set

    init {
        disruptions = emptyList<Disruption>()
    }

    override fun setItems(list: List<Disruption?>?) {
        // A null list is ignored, so the rows shown so far stay; any other list replaces the old
        // one and every row is redrawn.
        if (list != null) {
            disruptions = list as List<Disruption>
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<Disruption>? {
        return disruptions
    }

    public override fun getItemCount(): Int {
        return disruptions.size
    }

    public override fun onBindViewHolder(disruptionViewHolder: DisruptionViewHolder, position: Int) {
        val disruptionItem: Disruption = disruptions.get(position)
        disruptionViewHolder.binding.viewModel = disruptionItem
        // Applies the new viewModel at once, so the row shows this entry before it is measured and
        // drawn, not on a later frame.
        disruptionViewHolder.binding.executePendingBindings()
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisruptionViewHolder {
        val binding: SummaryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.item_disruption,
            parent,
            false
        )
        return DisruptionViewHolder(binding)
    }
}
