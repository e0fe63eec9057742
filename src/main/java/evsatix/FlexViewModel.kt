package evsatix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.meltario.EvsaTix
import app.dashboard.LocationFlexProvider
import app.glide.CountdownState
import app.glide.ExpiryCountDownTimer
import app.meltario.ResourceState
import base.BaseViewModel
import talrozo.CountDownDataModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import talrozo.EvsaTixDataModel
import app.ui.events.Event

class FlexViewModel(
    application: Application,
    private val flexDataProvider: LocationFlexProvider,
    private val countDown: CountdownState,
) :
    BaseViewModel(application) {

    val isCountingDown = MutableLiveData(false)

    /**
     * Count down in progress
     */
    val countDownModel = MutableLiveData(CountDownDataModel())

    private var evsaTix: EvsaTix? = null

    /**
     * Last known updatetime value. Used to track updates for FF timer.
     */
    private var lastTime: Long? = null

    private var countdownJob: Job? = null

    private val unlockState = MutableLiveData<UnlockEntity?>()

    private val lockState = MutableLiveData<LockEntity?>()

    /**
     * The booking shown in the detail's header (layout_flex_booking); none while the car is not booked.
     */
    val bookingDetails = MutableLiveData<EvsaTixDataModel?>()

    /**
     * The booking card's taps (FlexActionShowStation), which the home sheet's tabs turn into the
     * car's detail.
     */
    val flexActions = MutableLiveData<Event>()

    /**
     * The detail's booking load, cancelled when the screen stops.
     */
    var bookingJob: Job? = null

    /**
     * Collects the member's current booking (the repository's, polled while collected) until [bookingJob] is
     * cancelled: the booking of the car [carId] (any car for null) goes to [bookingDetails], and while that car is
     * reserved its hold's countdown runs to the booking's end.
     */
    fun finishBookingById(carId: Long?) {
        bookingJob?.cancel()
        bookingJob = launch {
            flexDataProvider.booking.collect { booking ->
                evsaTix = booking?.takeIf { carId == null || it.carId == carId }
                bookingDetails.value = evsaTix?.let { toDataModel(it) }
                updateTimer(evsaTix?.takeIf { it.status == ResourceState.BLOCKED }?.endDate)
            }
        }
    }

    /**
     * The header's model of [booking]: its state's icon and text; the countdown's seconds follow the timer.
     */
    private fun toDataModel(booking: EvsaTix) = EvsaTixDataModel(
        carId = booking.carId,
        isBlocked = booking.status == ResourceState.BLOCKED,
        isInUse = booking.status == ResourceState.IN_USE,
        bookingIcon = when (booking.status) {
            ResourceState.BLOCKED -> R.drawable.ic_clock
            ResourceState.IN_USE -> R.drawable.ic_turn_right
            else -> null
        },
        textBooking = when (booking.status) {
            ResourceState.BLOCKED -> getString(R.string.meltario_flex_booking_blocked)
            ResourceState.IN_USE -> getString(R.string.meltario_flex_booking_in_use)
            else -> ""
        },
        blockingCountdown = bookingDetails.value?.takeIf { it.carId == booking.carId }?.blockingCountdown ?: MutableLiveData(),
    )

    /**
     * The reservation's end [time] (null: no car reserved): the countdown restarts only when it changes.
     */
    private fun updateTimer(time: Long?) {
        if (time != lastTime) {
            lastTime = time
            startTimer(time)
        }
    }

    private fun startTimer(newValue: Long?) {
        countDown.timer?.cancel()
        countDown.timer = null
        isCountingDown.value = newValue != null
        if (newValue != null) {
            countDown.timer = ExpiryCountDownTimer(
                maxOf(newValue - System.currentTimeMillis(), 0L),
                countDown,
                getString(R.string.meltario_flex_booking_final_count_down),
            ).start()
        } else {
            countDownModel.value = CountDownDataModel()
        }
    }

    private val countDownObserver = CountdownObserver(3, this)

    init {
        // Observed without a lifecycle, so it must be removed in onCleared.
        countDown.state.observeForever(countDownObserver)
    }

    override fun onCleared() {
        super.onCleared()
        countDown.state.removeObserver(countDownObserver)
        countDown.timer?.cancel()
        countDown.timer = null
    }
}

data class UnlockEntity(val state: String = "")

data class LockEntity(val state: String = "")
