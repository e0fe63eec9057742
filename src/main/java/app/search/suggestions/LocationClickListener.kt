/*
 * Routes a click on a location row to the adapter's click listener, with kind choosing the
 * callback.
 */
package app.search.suggestions

import android.view.View

class LocationClickListener(val adapter: SuggestionAdapter, val holder: LocationViewHolder, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind)
        {
            // Kind 0 asks for the user's location and any other kind opens choose-on-map; both
            // pass the holder's item view, not the clicked view.
            0-> this.adapter.clickListener.onClickMyLocation(this.holder.itemView )
            else-> this.adapter.clickListener.onClickChooseOnMap(this.holder.itemView )
        }
    }

}
