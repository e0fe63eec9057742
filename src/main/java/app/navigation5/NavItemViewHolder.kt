package app.navigation5

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

/**
 * The [RecyclerView.ViewHolder] base type that contains the content of a navigation item.
 **/
abstract class NavItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every layout given to a subclass must contain this title id, because the lookup is typed
     * non-null.
     */
    val titleView: TextView = view.findViewById(R.id.tv_item_navigation_title)

    init {
        val containerMenuItem: ConstraintLayout? = view.findViewById(R.id.container_menu_item_container)
    }
}
