/*
 * Loads one vehicle's accessories from the in-memory station cache for the accessory list.
 * loadAccessories tries a vehicle lookup, then a cached booking, and either posts data models to
 * carAccessories or posts a generic error to messages. A close click sent to clickEvent is also
 * seen through navigationEvent.
 */
package app.ui.vehicle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dashboard.MeltarioStationProvider
import app.repository.MeltarioStationRepositoryImpl
import app.result.Failure
import app.result.Success
import base.BaseViewModel
import javax.inject.Inject
import quebec.artm.chrono.ui.error.ErrorData

class VehicleAccessoriesViewModel @Inject constructor(
    application: Application,
    private val meltarioStationDataProvider: MeltarioStationProvider
) : BaseViewModel(application) {

    @JvmField val carAccessories = MutableLiveData<List<CarAccessoryDataModel>>()
    val accessoryLoadState = MutableLiveData<Any>()

    suspend fun loadAccessories(bookingId: Long) {
        // Reaches the in-memory source by casting the repository to MeltarioStationRepositoryImpl,
        // so it expects that implementation.
        val cache = (meltarioStationDataProvider.meltarioStationRepository as MeltarioStationRepositoryImpl).inMemoryStationDataSource

        val vehicleResult = cache.findVehicle(bookingId)
        val stationAccessories = when (vehicleResult) {
            is Success -> Success(vehicleResult.value.accessories)
            is Failure -> Failure(vehicleResult.error)
        }

        // falls back to the cached bookings when the vehicle lookup fails
        val bookingAccessories = when (stationAccessories) {
            is Success -> stationAccessories
            is Failure -> {
                // The first cached booking whose carId equals the bookingId argument is used; with
                // none, the result is a failure.
                val booking = cache.bookings.values.firstOrNull { it.carId == bookingId }
                val bookingResult = if (booking != null) {
                    Success(booking)
                } else {
                    Failure(IllegalStateException("Booking specified not found in cache"))
                }
                when (bookingResult) {
                    is Success -> Success(bookingResult.value.accessories)
                    is Failure -> Failure(bookingResult.error)
                }
            }
        }

        if (bookingAccessories is Success) {
            carAccessories.setValue(bookingAccessories.value
                .map { CarAccessoryDataModel(it.name, it.isAvailable) })
        } else if (bookingAccessories is Failure) {
            // Both failure paths end here, so the user sees the same generic message whatever the
            // cause.
            messages.setValue(ErrorData.MELTARIO_STATION_AVAILABLE_CAR_ACCESSORY_GENERIC_ERROR)
        }
    }

    /** The close button's clicks (AccessoriesClick), which close the screen. */
    @JvmField val clickEvent = MutableLiveData<Any>()

    /**
     * Returns the very same LiveData as clickEvent, so values posted to either reach observers of
     * both.
     */
    val navigationEvent: MutableLiveData<Any>
        get() = clickEvent
}
