/*
 * Row holder for the empty lineup state; beyond the shared card it caches one TextView,
 * item_lineup_empty_go_to_schedule_button.
 */
package app.booking

import android.view.View
import android.widget.TextView
import quebec.artm.chrono.R

class EmptyLineUpViewHolder(
    val owner: FavoriteLineupAdapter,
    view: View,
) : BaseLineUpViewHolder(view) {

    val goToScheduleButton: TextView = itemView.findViewById(R.id.item_lineup_empty_go_to_schedule_button)
}
