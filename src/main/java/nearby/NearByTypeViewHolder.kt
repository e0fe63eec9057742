/*
 * Holds one near-by type row's title and icon views, found once when the holder is built so that
 * binding doesn't search the view tree again.
 */
package nearby

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

class NearByTypeViewHolder(
    val adapter: NearByTypesAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = itemView.findViewById(R.id.nearBy_type_title_textView)

    val iconView: ImageView = itemView.findViewById(R.id.nearBy_type_icon_imageView)

}
