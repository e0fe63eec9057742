package chrono.artm.quebec.dralarix.data.model.domain

import config.annotations.b_2

/**
 * Omitted arguments default to zero counts, not installed, and rentals and returns accepted.
 * returnAccepted is private but still counts in equals.
 */
data class StationStatus (
    @b_2("stationID")
    val stationId: String? = "",
    @b_2("nbDisponible")
    val numberVehicle: Long? = 0,
    @b_2("nbDisponibleElectrique")
    val numberElectricVehicle: Long? = 0,
    @b_2("nbEmplacementsDisponibles")
    val numberReturnLocationAvailable: Long? = 0,
    @b_2("estInstalle")
    val isInstalled: Boolean? = false,
    @b_2("ratioDisponible")
    val availabilityPercent: Double? = 0.0,
    @b_2("accepteLocation")
    val rentalAccepted: Boolean? = true,
    @b_2("accepteRetour")
    private val returnAccepted: Boolean? = true,
    @b_2("heureMaj")
    val updateTime: Long? = 0
)
