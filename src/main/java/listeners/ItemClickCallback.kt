package listeners

import android.view.View

/**
 * What a tap on a row of the lines and stops lists reaches (app/schedule/TransitListAdapter.kt): the
 * row's view (or its disruption icon) and its position.
 */
interface ItemClickCallback {
    fun onItemClick(v: View, position: Int)
}
