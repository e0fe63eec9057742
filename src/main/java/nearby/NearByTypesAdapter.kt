/*
 * Shows near-by types as rows with a title, a content description and an icon, and gives each row
 * a click listener with kind 0. The owner assigns nearByTypes and must then call a notify method,
 * since assigning the list does not refresh rows. Row ids come from each type's id.
 */
package nearby

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R
import quebec.artm.chrono.data.NearByType

class NearByTypesAdapter(
    context: FragmentActivity,
    val onClickListener: NearByTypeClickCallback

) : RecyclerView.Adapter<NearByTypeViewHolder>() {

    var nearByTypes: List<NearByType> = emptyList<NearByType>()

    private val context: Context

    init {
        // Stable ids must be enabled before the adapter gets an observer, or RecyclerView throws;
        // doing it in init guarantees that order.
        this.setHasStableIds(true)
        this.context = context
    }

    override fun onBindViewHolder(holder: NearByTypeViewHolder, position: Int) {

        // holder.adapter is this adapter, because onCreateViewHolder passes this.
        val adapter = holder.adapter
        val neaByType = adapter.nearByTypes.get(position)
        val titleRes = neaByType.resName
        val context = adapter.context
        val title = context.getString(titleRes)

        holder.titleView.setText(title)
        val contentDescriptionRes = neaByType.contentDescription
        holder.titleView.contentDescription = context.getString(contentDescriptionRes)

        val iconRes = neaByType.resIconBackground
        holder.iconView.setImageResource(iconRes)

        val itemView = holder.itemView
        // A new listener is made on each bind, capturing this row's position.
        itemView.setOnClickListener(NearByTypeClickListener(adapter, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearByTypeViewHolder {
        // The parent is passed so the row's XML layout params apply. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return NearByTypeViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(R.layout.item_nearby_type, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return nearByTypes.size
    }

    override fun getItemId(position: Int): Long {
        // A position outside the list yields NO_ID instead of throwing.
        return nearByTypes.getOrNull(position)?.id ?: RecyclerView.NO_ID
    }


}
