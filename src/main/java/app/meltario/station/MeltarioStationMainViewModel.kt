/*
 * Holds state shared by the station screens: which view the switch shows, and a nullable booking
 * value that the vehicles handler clears on confirmation. It observes navigator events from
 * construction until onCleared, with one observer per instance.
 */
package app.meltario.station

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dashboard.MeltarioStationProvider
import app.dialog.DispatchingObserver
import app.navigation5.MainNavigator
import base.BaseViewModel
import javax.inject.Inject
import quebec.artm.chrono.ui.meltario.station.SwitchState

class MeltarioStationMainViewModel @Inject constructor(application: Application,
    val navigator: MainNavigator,
    val stationDataProvider: MeltarioStationProvider
) : BaseViewModel(application) {
    // Shared observer class; 7 selects this view model's handler.
    private val stationObserver = DispatchingObserver(this, 7)

    val switchState = MutableLiveData<app.booking3.CancelBookingRequest?>(null)

    var isSwitchOn = false

    init{
        // observeForever ignores lifecycles, so only the removal in onCleared detaches this
        // observer.
        navigator.navigationEvents.observeForever(stationObserver)
    }

    val switchStateLive = MutableLiveData(SwitchState.STATION_BOOKING_VIEW)
    fun setSwitchState(switchStateVal: SwitchState){
        switchStateLive.setValue(switchStateVal)
    }

    override fun onCleared() {
        super.onCleared()
        navigator.navigationEvents.removeObserver(stationObserver)
    }
}
