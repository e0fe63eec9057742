package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only day and isClosedAllDay are required; begin and end may be null.
 */
data class ScheduleResponse(
    @Alias("jour") val day: Int,
    @Alias("heureDebut") val begin: Int?,
    @Alias("heureFin") val end: Int?,
    @Alias("estFermeJournee") val isClosedAllDay: Boolean
)
