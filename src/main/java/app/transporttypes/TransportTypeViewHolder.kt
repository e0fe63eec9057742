/*
 * Holds one transport type row's label and icon views, found once by id, and the adapter that
 * created it, through which onBindViewHolder reads the list and context.
 */
package app.transporttypes

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

class TransportTypeViewHolder(val adapter: TransportTypesAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    val labelView: TextView = itemView.findViewById<TextView>(R.id.transport_type_textView)
    val iconView: ImageView = itemView.findViewById<ImageView>(R.id.transport_type_imageView)
}
