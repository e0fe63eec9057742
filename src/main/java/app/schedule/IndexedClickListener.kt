/*
 * Forwards a click to a StopScheduleClickHandler with the position fixed at construction; whatever
 * the type value, the handler gets the view and that position.
 */
package app.schedule

import android.view.View
import stopschedule.StopScheduleClickHandler

class IndexedClickListener(private val listener: StopScheduleClickHandler, private val position: Int, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(this.type) {
            0 -> listener.handleClick(view, position)
            else -> listener.handleClick(view, position)

        }
    }
}
