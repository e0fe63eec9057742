/*
 * Snapshot of one countdown tick, pushed to a view model's state.
 */
package app.glide

data class CountDownTimerData(
    val displayedTime: String,
    val remainingTime: Long,
    val initialTime: Long,
    val isExpired: Boolean
)
