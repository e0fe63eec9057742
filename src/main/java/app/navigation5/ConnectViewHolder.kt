/*
 * Looks up the row's connect button and connection progress bar once, when the holder is built, so
 * binding code reuses them.
 */
package app.navigation5

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import quebec.artm.chrono.R

class ConnectViewHolder(view: View) : NavItemViewHolder(view) {
    val connectButton: Button = view.findViewById(R.id.btn_nav_connect)
    val connectProgressBar: ProgressBar = view.findViewById(R.id.connection_progress_bar)
}
