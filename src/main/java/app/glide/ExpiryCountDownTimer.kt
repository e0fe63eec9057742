/*
 * Counts down from totalMillis in one-second ticks, publishing every tick and the finish as
 * CountDownTimerData on the view model's state.
 */
package app.glide

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class ExpiryCountDownTimer(
    private val totalMillis: Long,
    val viewModel: CountdownState,
    val tag: String?
) : CountDownTimer(totalMillis, 1000) {
    override fun onFinish() {
        // With a null tag, finishing publishes nothing and the last tick stays shown.
        if (tag != null) {
            viewModel.state.value = CountDownTimerData(
                displayedTime = tag,
                remainingTime = 0L,
                initialTime = totalMillis,
                isExpired = true
            )
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Hours are dropped: 3,725,000 ms gives 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // shown as 02:05.
        val minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toInt() % 60
        val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt() % 60
        val formattedTime = "%02d:%02d".format(minutesRemaining, secondsRemaining)
        viewModel.state.value = CountDownTimerData(formattedTime, millisUntilFinished, totalMillis, false)
    }
}
