package evsatix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.meltario.EvsaTix
import app.dashboard.LocationFlexProvider
import app.glide.CountdownState
import base.BaseViewModel
import talrozo.CountDownDataModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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

    /**
     * When flex is activated, remembers [time] and restarts collecting the flex data flow.
     */
    suspend fun updateTimer(time: Long?) {
        if (flexDataProvider.isFlexActivated()) {
            lastTime = time

            // Only one collector may run; otherwise each call would add another one reacting to
            // every emission.
            countdownJob?.cancel()
            countdownJob = launch {
                flexDataProvider.flexRepository.networkFlexDataSource.flow.collect {
                    // Emissions without a time are skipped.
                    val newTime = it.time ?: return@collect

                    // A timer starts only while counting and when the time differs from the one
                    // passed to updateTimer, or none was passed.
                    if (it.state == FlexActivationEntity.COUNTING_TIME &&
                        (lastTime == null || newTime != lastTime)
                    ) {
                        if (it.type.isFlex()) {
                            startTimer(newTime)
                        }
                    }
                }
            }
        }
    }

    private fun startTimer(newValue: Long) {
        // A running countdown is never replaced; a null flag counts as not running.
        if (isCountingDown.value != true) {
            countDownModel.value = CountDownDataModel(
                maxValue = newValue,
                countdownFinished = false,
            )
        }
    }

    private val unlockState = MutableLiveData<UnlockEntity?>()

    private val lockState = MutableLiveData<LockEntity?>()

    private val countDownObserver = CountdownObserver(
        3,
        this,
        application
    )

    init {
        // Observed without a lifecycle, so it must be removed in onCleared.
        countDown.state.observeForever(countDownObserver)
    }

    override fun onCleared() {
        super.onCleared()
        countDown.state.removeObserver(countDownObserver)
    }
}

data class UnlockEntity(val state: String = "")

data class LockEntity(val state: String = "")
