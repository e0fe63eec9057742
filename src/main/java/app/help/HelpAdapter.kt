/*
 * Shows the help menu rows in a RecyclerView: each row is inflated with data binding, given the
 * shared helpViewModel, and bound to its HelpDataModel with a position-aware accessibility
 * description. Rows are replaced as a whole through items or the ListProvider setters.
 */
package app.help

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.HelpItemBinding as ItemHelpBinding
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import quebec.artm.chrono.R

class HelpAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListProvider<Any?> {
    lateinit var helpViewModel: app.help.HelpViewModel

    /**
     * The JVM names keep this property's generated accessors from clashing with the getItems and
     * setItems overrides below.
     */
    @get:JvmName("getRows") @set:JvmName("setRows")
    var items: List<Any?> = emptyList()
        set(value) {
            value?.apply {
                field = value
                // Every new list redraws all rows.
                notifyDataSetChanged()
            }
        }

    override fun getItems(): List<Any?> = items

    override fun setItems(orderList: List<Any?>?) {
        // A null list is ignored and the current rows stay.
        if (orderList != null) items = orderList
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as app.help.HelpViewHolder
        // Every item must be a HelpDataModel; anything else throws here.
        val item = items[position] as app.help.HelpDataModel
        holder.binding.helpDataModel = item
        val nameTextView = holder.itemView.findViewById<TextView>(R.id.item_help_title_textView)
        // The position is passed 1-based, so the first row is given 1.
        nameTextView.contentDescription =
            holder.itemView.context.getString(R.string.accessibility_menu_item_element_position, item.contentDescription, position+1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemHelpBinding>(
            inflater,
            R.layout.item_help,
            parent,
            false
        )
        // helpViewModel must be set before the first row is created, or this lateinit read throws.
        binding.helpViewModel = helpViewModel
        return app.help.HelpViewHolder(binding)
    }
}
