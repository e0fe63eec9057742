/*
 * Looks up the navigation row's btn_nav button once, when the holder is built.
 */
package app.navigation5

import android.view.View
import android.widget.Button
import quebec.artm.chrono.R

class ButtonViewHolder(view: View) : NavItemViewHolder(view) {
    val navButton: Button = view.findViewById(R.id.btn_nav)
}
