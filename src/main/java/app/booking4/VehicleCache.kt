package app.booking4

import app.meltario.MeltarioStationVehicleCharacteristics
import app.meltario.MeltarioStationVehicleSubCharacteristicsSelection
import app.meltario.MeltarioVehicleStation
import app.meltario.MeltarioStationBookingDetail
import javax.inject.Inject
import app.result.Failure
import app.result.Result2
import app.result.Success

class VehicleCache @Inject
constructor() {

    // Null until loaded; while null, findVehicle always fails.
    var vehicles: List<MeltarioVehicleStation>? = null
    val bookings = HashMap<Long, MeltarioStationBookingDetail>()

    var characteristics = listOf<MeltarioStationVehicleCharacteristics>()

    // Replaces the characteristics with copies whose sub-characteristics are all unselected.
    fun copyCharacteristics() = Success(Unit).apply {
        // The qualified target makes it explicit that the cache's property is reassigned. The
        // Success(Unit) is returned unconditionally.
        this@VehicleCache.characteristics = characteristics.map {
            MeltarioStationVehicleCharacteristics(it.categoryName,
                    it.subCharacteristics.map { (value, name) ->
                        MeltarioStationVehicleSubCharacteristicsSelection(value,
                                name,
                                false)
                    })
        }
    }

    // Searches the vehicles list, not bookings. An unloaded cache and an unknown carId both
    // give the same Failure.
    fun findVehicle(carId: Long): Result2<MeltarioVehicleStation> =
        vehicles?.let { it.find { it.carId == carId} }?.let { Success<MeltarioVehicleStation>(it) }
                ?: Failure(IllegalStateException("Vehicle specified not found in cache"))

}
