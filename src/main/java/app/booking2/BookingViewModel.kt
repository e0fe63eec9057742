/*
 * Holds the Bixi booking screen state as LiveData values and observable flags, which
 * BookingStatusLoader writes directly. On creation it starts following the help URL from
 * configuration and observes the shared countdown state. onCleared detaches that observer and
 * stops the running timer.
 */
package app.booking2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import app.dialog.DispatchingObserver
import app.glide.CountdownState
import app.dashboard.StationListController
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import app.card.ui.AppUtils
import app.config.ConfigKey
import app.station2.Station as StationState
import base.BaseViewModel
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.common.Language
import androidx.databinding.ObservableBoolean

class BookingViewModel(
    application: Application,
    val countDownTimer: CountdownState,
    val stationDataProvider: StationListController,
    val bookingUseCase: BookingUseCase2,
    val bixiErrorFactory: BixiErrorFactory,
    private val configRepository: ConfigRepository,
    val analytics: AnalyticsTracker
) : BaseViewModel(application) {

    var stationInfo: StationState? = null
    val stationInfoLive: MutableLiveData<StationState> = MutableLiveData()
    val bookingInfoLive: MutableLiveData<BookingDataModel?> = MutableLiveData()
    val loadingLive: MutableLiveData<String> = MutableLiveData()
    val remainingTimeLive: MutableLiveData<Long> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val buttonEnabled = ObservableBoolean(true)

    val backEnabled = ObservableBoolean(true)
    val progressVisible = ObservableBoolean(false)

    val expiredMessage: String = application.getString(R.string.bookingCodeExpired)
    var helpUrl: String = ""

    val codeVisible = ObservableBoolean(false)

    /**
     * Registered with observeForever in the second init block, so it has to be removed explicitly,
     * which onCleared does.
     */
    private val countDownListener = DispatchingObserver(this, 18)

    init {
        // Help link in the current language, kept up to date from the configuration
        launch {
            val repository = configRepository as ConfigRepositoryImpl
            val english = AppUtils.isCurrentLanguage(Language.ENGLISH)
            val helpUrlFlow = if (english) {
                repository.configDataSource.getEntry<String>(ConfigKey.BIXI_HELP_URL_EN)
            } else {
                repository.configDataSource.getEntry<String>(ConfigKey.BIXI_HELP_URL_FR)
            }
            // Collecting keeps helpUrl current for as long as the coroutine runs; a null entry
            // becomes an empty string.
            helpUrlFlow.collect { helpUrl = it ?: "" }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not bound to a lifecycle, so without this removal the shared countdown
        // state would keep a reference to this cleared view model.
        countDownTimer.state.removeObserver(countDownListener)
        countDownTimer.timer?.cancel()
        countDownTimer.timer = null
    }

    init {
        countDownTimer.state.observeForever(countDownListener)
    }
}
