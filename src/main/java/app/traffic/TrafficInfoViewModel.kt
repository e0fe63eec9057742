/*
 * Holds the traffic info dialog's icon list, empty at first, and a loading flag that stays true
 * until the dialog's fetch finishes.
 */
package app.traffic

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dashboard.TrafficDataUseCase
import base.BaseViewModel

class TrafficInfoViewModel(
    application: Application,
    val trafficDataProvider: TrafficDataUseCase
) : BaseViewModel(application) {

    val trafficIcons = MutableLiveData<List<TrafficIconDataModel>>(emptyList())
    val loading = MutableLiveData(true)
}
