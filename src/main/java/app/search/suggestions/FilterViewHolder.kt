/*
 * Holds the three filter toggles of the suggestion list's filter row; ToggleClickListener flips
 * them and reports each change to the adapter's listener.
 */
package app.search.suggestions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.widgets.ToggleButton

class FilterViewHolder(val adapter: SuggestionAdapter, view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Toggles for addresses, routes and stops, which ToggleClickListener selects with the values
     * 0, 1 and any other value.
     */
    val addressesToggle: ToggleButton = view.findViewById(R.id.tgl_addresses)
    val routesToggle: ToggleButton = view.findViewById(R.id.tgl_routes)
    val stopsToggle: ToggleButton = view.findViewById(R.id.tgl_stops)
}
