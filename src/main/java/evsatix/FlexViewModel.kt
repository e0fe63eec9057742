package evsatix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.meltario.EvsaTix
import app.dashboard.LocationFlexProvider
import app.glide.CountdownState
import base.BaseViewModel
import talrozo.CountDownDataModel
import kotlinx.coroutines.Job
import talrozo.EvsaTixDataModel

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
     * The detail's booking load, cancelled when the screen stops.
     */
    var bookingJob: Job? = null
}

data class UnlockEntity(val state: String = "")

data class LockEntity(val state: String = "")
