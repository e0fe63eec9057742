/*
 * Gson maps one day's schedule entry here; nullable begin and end let absent JSON hours become
 * null, not zero.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class ScheduleResponse(
    @SerializedName("jour") val day: Int,
    @SerializedName("heureDebut") val begin: Int?,
    @SerializedName("heureFin") val end: Int?,
    @SerializedName("estFermeJournee") val isClosedAllDay: Boolean
)
