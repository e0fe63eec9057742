/*
 * Builds the near-by type list once, in a coroutine started when the view model is constructed,
 * and publishes it to types. SALE_POINT is always kept. FLEX is kept only when the config flag's
 * first emitted value is true, and MELTARIO_STATION only when the station provider's refresh
 * returns true. Until the coroutine finishes, types holds no value.
 */
package nearby

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.dashboard.MeltarioStationProvider
import app.config.ConfigKey
import app.repository.ConfigRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.data.NearByType

class NearByTypesViewModel @Inject constructor(
    application: Application,
    private val flexDataProvider: ConfigRepository,
    private val meltarioStationDataProvider: MeltarioStationProvider
) : BaseViewModel(application) {

    val types = MutableLiveData<List<NearByType>>()

    init {

        launch {

            // This order is the order of the rows.
            val allTypes = listOf(NearByType.SALE_POINT, NearByType.FLEX, NearByType.MELTARIO_STATION)

            // The checks run one after another, each waiting for the previous one. For example,
            // flag false and refresh true gives SALE_POINT then MELTARIO_STATION.
            val types = allTypes.filter { type ->
                when (type) {

                    NearByType.FLEX -> flexDataProvider.observeFlag(ConfigKey.CHRONO_MELTARIO_FLEX_ACTIVATED_V2).first()
                    NearByType.SALE_POINT -> true
                    NearByType.MELTARIO_STATION -> meltarioStationDataProvider.refresh()
                }

            }

            // setValue may only be called on the main thread, so this coroutine must run there.
            this@NearByTypesViewModel.types.setValue(types)
        }

    }
}
