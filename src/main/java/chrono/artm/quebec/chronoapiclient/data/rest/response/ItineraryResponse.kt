package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias
import schedule.ScheduleLoader

/**
 * Use to directly parse itinerary response
 */
class ItineraryResponse (
    @Alias("reponse") val response: Response
) : BaseResponse() {
    /**
     * Both fields are nullable, so a reply without "statut" or "itineraires" gives null rather
     * than an empty value.
     */
    data class Response(
        @Alias("statut") val status: String? = null,
        @Alias("itineraires") val itineraries: List<ItineraryObject>? = null
    )

    /**
     * Every field is an optional string that defaults to null; none is required to build an alert.
     */
    class MilestoneAlertObject(
        @Alias("titre") var title: String? = null,
        @Alias("arretID") var stopId: String? = null,
        @Alias("code") var code: String? = null,
        @Alias("message") var message: String? = null,
        @Alias("organisation") var agency: String? = null,
        @Alias("routeID") var routeId: String? = null
    )

    /**
     * Numeric fields default to zero, so a missing distance, time or coordinate reads the same as
     * a real zero. Alerts default to an empty list, never null.
     */
    data class MilestoneObject(
        @Alias("sommaire") var summary: String? = null,
        @Alias("distanceMetres") var distanceMeters: Double = 0.0,
        @Alias("dureeSecondes") var durationSeconds: Double = 0.0,
        @Alias("departLatitude") var departureLatitude: Double = 0.0,
        @Alias("departLongitude") var departureLongitude: Double = 0.0,
        @Alias("arriveeLatitude") var arrivalLatitude: Double = 0.0,
        @Alias("arriveeLongitude") var arrivalLongitude: Double = 0.0,
        @Alias("estTransit") var isTransit: Boolean = false,
        @Alias("routeNomCourt") var routeShortName: String? = null,
        @Alias("routeID") var routeId: String? = null,
        @Alias("directionTransit") var directionTransit: String? = null,
        @Alias("agence") var agency: String? = null,
        @Alias("agenceCode") var agencyId: String? = null,
        @Alias("couleur") var color: String? = null,
        @Alias("typeVehicule") var vehicleType: String? = null,
        @Alias("pointsPolyligne") var polylinePoints: String? = null,
        @Alias("heureDepart") var departureTime: Long = 0L,
        @Alias("heureArrivee") var arrivalTime: Long = 0L,
        @Alias("etapes") var steps: List<Any>? = null,
        @Alias("mode") var mode: String? = null,
        @Alias("arretArrivee") var arrivalStop: String? = null,
        @Alias("arretArriveeCode") var arrivalStopCode: String? = null,
        @Alias("arretArriveeID") var arrivalStopId: String? = null,
        @Alias("arretDepart") var departureStop: String? = null,
        @Alias("arretDepartCode") var departureStopCode: String? = null,
        @Alias("arretDepartID") var departureStopId: String? = null,
        @Alias("sensDirection") var direction: Int? = null,
        @Alias("infosPerturbations") var alerts: List<MilestoneAlertObject> = emptyList()
    )

    /**
     * A missing duration text falls back to "0 min", and missing times read as 0.
     */
    data class ItineraryObject(
        @Alias("jalons") var milestones: List<MilestoneObject> = emptyList(),
        @Alias("heureArrivee") var arrivalTime: Long = 0,
        @Alias("heureDepart") var departureTime: Long = 0,
        @Alias("dureeTexte") var textDuration: String = "0 min"
    )

    companion object {
        // Runs once, when this class is first initialized; the ScheduleLoader built here is not
        // stored.
        init {
            ScheduleLoader(0)
        }
    }
}
