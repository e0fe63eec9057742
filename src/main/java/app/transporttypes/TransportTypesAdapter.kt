/*
 * Shows transport types as rows with a translated label and an icon. Each row uses its type's id
 * as a stable item id. Callers replace transportTypes and must then notify the adapter themselves.
 * Each bound row gets a click listener built from this adapter and its position.
 */
package app.transporttypes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nearby.NearByTypeClickListener
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType

class TransportTypesAdapter(
    context: FragmentActivity,
    val onClickListener: TransportTypeClickListener
) :
    RecyclerView.Adapter<TransportTypeViewHolder>() {

    val context: Context = context

    var transportTypes: List<TransportType> = emptyList()

    init {
        // With stable ids on, RecyclerView expects each TransportType id to be unique within the
        // list.
        this.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // A position outside the list returns -1 rather than throwing.
        return this.transportTypes.getOrNull(position)?.id ?: -1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportTypeViewHolder {
        val layout = R.layout.item_transport_type
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return TransportTypeViewHolder(this, view)
    }

    override fun getItemCount(): Int {
        return this.transportTypes.size
    }

    override fun onBindViewHolder(vh: TransportTypeViewHolder, position: Int) {
        val transportType = vh.adapter.transportTypes[position]
        vh.labelView.text = vh.adapter.context.getString(transportType.resName)
        vh.iconView.setImageResource(transportType.resIconBackground)

        // The listener captures the position at bind time, so it is rebuilt on every bind.
        vh.itemView.setOnClickListener(NearByTypeClickListener(vh.adapter, position, 1))
    }
}
