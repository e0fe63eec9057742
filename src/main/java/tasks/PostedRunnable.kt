package tasks

import java.util.Calendar

/**
 * A task posted to a view's queue; kind picks what it does. 27: the planner's date strip shows its
 * first date in the middle and selects it, without telling the date listener.
 */
class PostedRunnable(val kind: Int, val target: Any?, val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            27 -> {
                val calendar = target as sl.e_2
                val position = calendar.positionOf(value as Calendar)
                calendar.centre(position)
                calendar.select(position, false)
            }
        }
    }
}
