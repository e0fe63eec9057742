/*
 * Caches the views of a BIXI favorite row once, at construction: the name, two BixiLine wrappers
 * over bixi_line1 and bixi_line2, the overflow button and the dividers.
 */
package app.booking

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.review.prompt.Selectable
import quebec.artm.chrono.R

class BixiFavoriteViewHolder(
    val owner: FavoriteLineupAdapter,
    view: View,
) : BaseLineUpViewHolder(view), Selectable {

    val nameText: TextView = itemView.findViewById(R.id.tv_name)
    val line1: BixiLine = BixiLine(this, itemView.findViewById(R.id.bixi_line1))
    val line2: BixiLine = BixiLine(this, itemView.findViewById(R.id.bixi_line2))
    val moreButton: ImageButton = itemView.findViewById(R.id.btn_more)
    /**
     * Looked up by the same id as the inherited lineUpCard, so both properties refer to one card.
     */
    val bixiLineUpCard: CardView = itemView.findViewById(R.id.bixi_line_up_card)
    val divider1: View = itemView.findViewById(R.id.divider1)
    val divider2: View = itemView.findViewById(R.id.divider2)
}
