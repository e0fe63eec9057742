/*
 * Looks up the row's subtitle text view and more button once, when the holder is built.
 */
package app.navigation5

import android.view.View
import android.widget.Button
import android.widget.TextView
import quebec.artm.chrono.R

class MoreViewHolder(view: View) : NavItemViewHolder(view) {
    val subtitleView: TextView = view.findViewById(R.id.tv_item_navigation_subtitle)
    val moreButton: Button = view.findViewById(R.id.btn_more)
}
