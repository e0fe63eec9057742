package evsatix

import androidx.lifecycle.Observer
import app.glide.CountDownTimerData
import talrozo.CountDownDataModel

/**
 * The observer FlexViewModel sets on its countdown's state ([kind] 3, the only kind this version has): each tick
 * (or the end, whose text is the timer's tag) goes to the view model's [FlexViewModel.countDownModel], the seconds
 * left to the shown booking's `blockingCountdown`; [FlexViewModel.isCountingDown] stays true until the end.
 */
class CountdownObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind != 3) return
        val countdown = value as? CountDownTimerData ?: return
        val viewModel = target as FlexViewModel
        viewModel.countDownModel.value = CountDownDataModel(countdown.displayedTime, countdown.displayedTime)
        viewModel.bookingDetails.value?.blockingCountdown?.value = (countdown.remainingTime / 1000).toInt()
        viewModel.isCountingDown.value = !countdown.isExpired
    }
}
