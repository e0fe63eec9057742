package app.fennotro

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dashboard.MeltarioStationProvider
import base.BaseViewModel
import kotlinx.coroutines.Job
import javax.inject.Inject
import quebec.artm.chrono.ui.error.ErrorData

class MeltarioStationViewModel @Inject constructor(
    application: Application,
    val meltarioStationDataProvider: MeltarioStationProvider,
) : BaseViewModel(application) {
    /**
     * Starts true, and MeltarioStationsLoader sets it back to false.
     */
    @JvmField val loading = MutableLiveData(true)
    /**
     * Stays unset until a successful load, and Failure leaves it untouched.
     */
    @JvmField val items = MutableLiveData<List<MeltarioVehicleCharacteristicsDataModel>>()
    /**
     * Null until something outside this class assigns it.
     */
    var stationSubscription: Job? = null
    val error = MutableLiveData<ErrorData>()

    /** What the list's buttons ask for (MainButtonEvent apply, SecondaryButtonEvent reset, DismissEvent close). */
    @JvmField val navigation = MutableLiveData<Any>()

    val action: MutableLiveData<Any>
        get() = navigation

    suspend fun loadCharacteristics() = MeltarioStationsLoader(this).load()
}
