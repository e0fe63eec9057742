/*
 * Holds the views of one item_list row, each looked up once by id when the holder is built, so
 * binding can set them directly every time the row is reused. rootView and containerView both
 * refer to the inflated row itself. Each lookup is stored in a non-null property, so a layout
 * missing any of these ids fails when the holder is created.
 */
package app.schedule

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.widgets.DividerViewLegacy

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view

    val nameView: TextView = view.findViewById(R.id.item_name)
    val agencyView: TextView = view.findViewById(R.id.agency_name)

    val logoView: ImageView = view.findViewById(R.id.logo)
    val disruptionIcon: ImageView = view.findViewById(R.id.ic_disruption)

    val shortNameView: TextView = view.findViewById(R.id.short_name)
    val dividerView: DividerViewLegacy = view.findViewById(R.id.dotted_line)
    val myLocationView: View = view.findViewById(R.id.my_location)
    val navigateNextView: View = view.findViewById(R.id.navigateNext)
    val separatorView: View = view.findViewById(R.id.separator)

    val containerView: View = view
}
