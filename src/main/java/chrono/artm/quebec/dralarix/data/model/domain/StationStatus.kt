/*
 * Gson model for a station's live state: vehicle and electric vehicle counts, free return spots,
 * an availability ratio, install and rental flags, and an update time.
 */
package chrono.artm.quebec.dralarix.data.model.domain

import com.google.gson.annotations.SerializedName

/**
 * The declared defaults mark rental and return as accepted but the station as not installed, with
 * counts at zero. returnAccepted is private and has no public getter.
 */
data class StationStatus (
    @SerializedName("stationID")
    val stationId: String? = "",
    @SerializedName("nbDisponible")
    val numberVehicle: Long? = 0,
    @SerializedName("nbDisponibleElectrique")
    val numberElectricVehicle: Long? = 0,
    @SerializedName("nbEmplacementsDisponibles")
    val numberReturnLocationAvailable: Long? = 0,
    @SerializedName("estInstalle")
    val isInstalled: Boolean? = false,
    @SerializedName("ratioDisponible")
    val availabilityPercent: Double? = 0.0,
    @SerializedName("accepteLocation")
    val rentalAccepted: Boolean? = true,
    @SerializedName("accepteRetour")
    private val returnAccepted: Boolean? = true,
    @SerializedName("heureMaj")
    val updateTime: Long? = 0
)
