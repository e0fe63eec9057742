/*
 * Callback given an index and optional data: index 0 resets the fragment's scroll listener, if
 * there is one, and ignores the data.
 */
package stopschedule

import base.ShowMissingScheduleData
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment

internal class StopScheduleCallback(
    private val fragment: StopScheduleFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                fragment.scrollListener?.resetState()
            }

            else -> {
                // For any other index, an error is shown only when the data is
                // ShowMissingScheduleData, and all other data is ignored.
                when (data) {
                    is ShowMissingScheduleData -> {
                        fragment.showError(data.errorData)
                    }
                }
            }
        }
    }
}
