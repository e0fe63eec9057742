/*
 * Turns a list of MessageDataModel items into RecyclerView rows through data binding. The hosting
 * fragment supplies the view model. setItems replaces the whole list, and each row binding gets
 * the view model once, when it is created, and its message on every bind.
 */
package obnevio

import agency.messages.AgencyMessageViewModel
import agency.messages.MessageDataModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.AddressItemBinding
import app.ui.binding.ImageTextBinding
import javax.inject.Inject
import quebec.artm.chrono.R
import androidx.databinding.DataBindingUtil

class MessageAlertAdapter @Inject constructor() : RecyclerView.Adapter<MessageViewHolder>(), ListProvider<Any> {

    // Assigned by the hosting fragment before the list is shown
    lateinit var messageViewModel: AgencyMessageViewModel

    var messages : List<MessageDataModel> = emptyList()

    /**
     * A null list is ignored and the current items stay. A non-null list replaces them and every
     * row is redrawn.
     */
    override fun setItems(value: List<Any>?) {
        value?.let {
            val l = value as List<MessageDataModel>
            messages = l
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<Any>? {
        return messages
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        val addressItemBinding = holder.binding
        (addressItemBinding as AddressItemBinding).apply {

            // Set on every bind because holders are recycled across positions.
            mCarState = message

            // Applies the binding at once, so the row shows its new message before RecyclerView
            // measures it.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_agency_message,
                parent, false) as ImageTextBinding
        (binding as AddressItemBinding).apply {
            // Set once per holder. Reading messageViewModel here throws if the fragment has not
            // assigned it yet.
            mCarModel = messageViewModel

        }
        return MessageViewHolder(binding)
    }
}
