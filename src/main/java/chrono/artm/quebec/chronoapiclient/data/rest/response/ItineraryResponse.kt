package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import schedule.ScheduleLoader

/**
 * Use to directly parse itinerary response
 */
class ItineraryResponse (
    @SerializedName("reponse") val response: Response
) : BaseResponse() {
    /**
     * Both fields are nullable, so a reply without "statut" or "itineraires" gives null rather
     * than an empty value.
     */
    data class Response(
        @SerializedName("statut") val status: String? = null,
        @SerializedName("itineraires") val itineraries: List<ItineraryObject>? = null
    )

    /**
     * Every field is an optional string that defaults to null; none is required to build an alert.
     */
    class MilestoneAlertObject(
        @SerializedName("titre") var title: String? = null,
        @SerializedName("arretID") var stopId: String? = null,
        @SerializedName("code") var code: String? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("organisation") var agency: String? = null,
        @SerializedName("routeID") var routeId: String? = null
    )

    /**
     * Numeric fields default to zero, so a missing distance, time or coordinate reads the same as
     * a real zero. Alerts default to an empty list, never null.
     */
    data class MilestoneObject(
        @SerializedName("sommaire") var summary: String? = null,
        @SerializedName("distanceMetres") var distanceMeters: Double = 0.0,
        @SerializedName("dureeSecondes") var durationSeconds: Double = 0.0,
        @SerializedName("departLatitude") var departureLatitude: Double = 0.0,
        @SerializedName("departLongitude") var departureLongitude: Double = 0.0,
        @SerializedName("arriveeLatitude") var arrivalLatitude: Double = 0.0,
        @SerializedName("arriveeLongitude") var arrivalLongitude: Double = 0.0,
        @SerializedName("estTransit") var isTransit: Boolean = false,
        @SerializedName("routeNomCourt") var routeShortName: String? = null,
        @SerializedName("routeID") var routeId: String? = null,
        @SerializedName("directionTransit") var directionTransit: String? = null,
        @SerializedName("agence") var agency: String? = null,
        @SerializedName("agenceCode") var agencyId: String? = null,
        @SerializedName("couleur") var color: String? = null,
        @SerializedName("typeVehicule") var vehicleType: String? = null,
        @SerializedName("pointsPolyligne") var polylinePoints: String? = null,
        @SerializedName("heureDepart") var departureTime: Long = 0L,
        @SerializedName("heureArrivee") var arrivalTime: Long = 0L,
        @SerializedName("etapes") var steps: List<Any>? = null,
        @SerializedName("mode") var mode: String? = null,
        @SerializedName("arretArrivee") var arrivalStop: String? = null,
        @SerializedName("arretArriveeCode") var arrivalStopCode: String? = null,
        @SerializedName("arretArriveeID") var arrivalStopId: String? = null,
        @SerializedName("arretDepart") var departureStop: String? = null,
        @SerializedName("arretDepartCode") var departureStopCode: String? = null,
        @SerializedName("arretDepartID") var departureStopId: String? = null,
        @SerializedName("sensDirection") var direction: Int? = null,
        @SerializedName("infosPerturbations") var alerts: List<MilestoneAlertObject> = emptyList()
    )

    /**
     * A missing duration text falls back to "0 min", and missing times read as 0.
     */
    data class ItineraryObject(
        @SerializedName("jalons") var milestones: List<MilestoneObject> = emptyList(),
        @SerializedName("heureArrivee") var arrivalTime: Long = 0,
        @SerializedName("heureDepart") var departureTime: Long = 0,
        @SerializedName("dureeTexte") var textDuration: String = "0 min"
    )

    companion object {
        // Runs once, when this class is first initialized; the ScheduleLoader built here is not
        // stored.
        init {
            ScheduleLoader(0)
        }
    }
}
