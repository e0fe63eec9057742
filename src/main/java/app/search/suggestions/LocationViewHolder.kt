/*
 * Looks up the two ConstraintLayout containers of the location row, one for locating the user and
 * one for picking a place on the map. LocationClickListener receives this holder and reports its
 * item view.
 */
package app.search.suggestions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

class LocationViewHolder(val adapter: SuggestionAdapter, view: View): RecyclerView.ViewHolder(view)
{
    val locateMeButton: ConstraintLayout
    val goToMapButton: ConstraintLayout
    init {
        view.run {
            locateMeButton= this@run.findViewById(R.id.btn_locate_me)
            goToMapButton= this@run.findViewById(R.id.btn_go_to_map)
        }
    }

}
