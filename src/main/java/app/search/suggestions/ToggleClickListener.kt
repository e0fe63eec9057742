/*
 * Flips one filter toggle in a FilterViewHolder on each click and passes its new checked state to
 * the adapter's action listener.
 */
package app.search.suggestions

import android.view.View

class ToggleClickListener(private val holder: FilterViewHolder, private val adapter: SuggestionAdapter, private val toggle: Int) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        // toggle 0 selects addresses and 1 selects routes; any other value selects stops.
        when(toggle) {
            0 -> {
                // The toggle is flipped first, so the listener receives the new state, e.g. false
                // becomes true and onAddressesToggled(true) is called. With a null actionListener,
                // the toggle still flips but nothing is notified.
                holder.addressesToggle.checked = !holder.addressesToggle.checked
                adapter.actionListener?.onAddressesToggled(holder.addressesToggle.checked)
            }
            1 -> {
                holder.routesToggle.checked = !holder.routesToggle.checked
                adapter.actionListener?.onRoutesToggled(holder.routesToggle.checked)
            }
            else -> {
                holder.stopsToggle.checked = !holder.stopsToggle.checked
                adapter.actionListener?.onStopsToggled(holder.stopsToggle.checked)
            }
        }
    }
}
