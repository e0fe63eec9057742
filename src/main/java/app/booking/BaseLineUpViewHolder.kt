/*
 * Shared base for lineup rows; every row layout must contain bixi_line_up_card, found once at
 * construction.
 */
package app.booking

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

abstract class BaseLineUpViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val lineUpCard: CardView = itemView.findViewById(R.id.bixi_line_up_card)
}
