package app.alert

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ChronoApi
import base.BaseViewModel
import chrono.artm.quebec.chronoapiclient.data.rest.requests.CreateAlertRequest
import favorites.FavoritesManager
import app.glide.ViewModelHolder
import retrofit2.Call
import androidx.databinding.ObservableBoolean
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import kotlinx.coroutines.launch
import chrono.artm.quebec.chronoapiclient.data.rest.response.AlertResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import quebec.artm.chrono.misc.AlertActionCodes
import app.meltario.StopFavorite
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AlertViewModel(
    application: Application,
    private val mChronoApi: ChronoApi,
    private val mMessageManager: ViewModelHolder,
    val favoriteDataProvider: FavoritesManager
) : BaseViewModel(application) {
    @JvmField var alertId: Int? = null
    var loadCall: Call<AlertResponse>? = null
    var createCall: Call<*>? = null
    @JvmField var updateCall: Call<BaseResponse>? = null
    @JvmField val loading = ObservableBoolean()
    val inProgress = ObservableBoolean()
    @JvmField val isEditing = ObservableBoolean()
    @JvmField val monday = ObservableBoolean()
    @JvmField val tuesday = ObservableBoolean()
    @JvmField val wednesday = ObservableBoolean()
    @JvmField val thursday = ObservableBoolean()
    @JvmField val friday = ObservableBoolean()
    @JvmField val saturday = ObservableBoolean()
    @JvmField val sunday = ObservableBoolean()
    var startTime: String = "07:00"
    var endTime: String = "22:00"
    val noAlerts = ObservableBoolean()

    /** The screen's names for the client, the message manager and two of its flags. */
    @JvmField val chronoApi: ChronoApi = mChronoApi
    @JvmField val messageManager: ViewModelHolder = mMessageManager
    /** No alert yet for this favourite: the form creates one (else it modifies or deletes it). */
    @JvmField val isNewAlert: ObservableBoolean = noAlerts
    /** The favourite's alert is loading. */
    @JvmField val contentVisible: ObservableBoolean = inProgress
    val alertsData = MutableLiveData<AlertResponse>()
    val navigation = MutableLiveData<AlertActionCodes>()
    val errorMessage = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        // Only the latest call of each kind is held, so earlier calls are not cancelled here.
        loadCall?.cancel()
        createCall?.cancel()
        updateCall?.cancel()
    }

    // One bit per selected day, Monday in the lowest bit.
    fun selectedDaysMask(): Int {
        var mask = 0
        // Monday, Wednesday and Friday give 1 + 4 + 16 = 21. All seven days give 127.
        if (monday.get()) mask = mask + 1
        if (tuesday.get()) mask = mask + 2
        if (wednesday.get()) mask = mask + 4
        if (thursday.get()) mask = mask + 8
        if (friday.get()) mask = mask + 16
        if (saturday.get()) mask = mask + 32
        if (sunday.get()) mask = mask + 64
        return mask
    }

    /** The favourite stop [favoriteId] (null when unknown). */
    fun getFavorite(favoriteId: Int): StopFavorite? = favoriteDataProvider.findFavoriteById(favoriteId.toLong())

    /**
     * Sets the alert of the stop of a line, in a direction: on its favourite, which is added first
     * when the stop is not a favourite yet.
     */
    fun createAlert(agencyId: String, routeId: String, routeShortName: String, stopId: String, stopCode: String, direction: String) {
        launch { CreateAlertCoroutine(this@AlertViewModel, agencyId, routeId, routeShortName, stopId, stopCode, direction)(this) }
    }

    fun createAlert(stopId: Int, startListen: Boolean) {
        alertId = stopId
        val mask = selectedDaysMask()
        // With no day chosen, the user sees a message and no request is sent.
        if (mask == 0) errorMessage.postValue(R.string.create_alert_missing_days)
        if (mask <= 0) return
        loading.set(true)
        // With the default times, 07:00 and 22:00 are sent as 420 and 1320.
        val config = CreateAlertRequest(stopId, mask, toMinutes(startTime), toMinutes(endTime))
        val call = mChronoApi.updateStopAlerts(stopId, config)
        createCall = call
        call?.enqueue(CreateAlertCallback(this, startListen, stopId, mMessageManager))
    }

    companion object {
        private const val UNSET_ID = 0

        @JvmStatic
        fun handleAddAlertError(viewModel: AlertViewModel, isNewFavorite: Boolean) {
            viewModel.messages.setValue(ErrorData.ALERT_ADD_ERROR)
            // Only a favourite created for this alert is discarded. One reused by
            // CreateAlertCoroutine is kept.
            if (isNewFavorite) {
                val id = viewModel.alertId?.toLong()
                viewModel.launch(block = DiscardFavoriteCoroutine(id, viewModel, null))
            }
        }

        // Converts an "HH:mm" time to minutes.
        @JvmStatic
        fun toMinutes(time: String): Int {
            // Text that does not match the pattern throws ParseException. A bare time parses to
            // the first day of 1970, so the day term is 0 and "07:45" gives 465. The lenient
            // parser rolls "24:00" into day 2, which gives 1440.
            val date = SimpleDateFormat("HH:mm", Locale.FRENCH).parse(time)
            return Calendar.getInstance(Locale.FRENCH).run {
                this.time = date
                val hours = get(Calendar.HOUR_OF_DAY)
                (get(Calendar.DAY_OF_YEAR) - 1) * 24 * 60 + hours * 60 + get(Calendar.MINUTE)
            }
        }
    }
}
