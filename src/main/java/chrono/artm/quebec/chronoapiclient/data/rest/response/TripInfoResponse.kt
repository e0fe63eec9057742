package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Times and the countdown stay as strings, not parsed values. The nullable flags isInAdvance,
 * isLate and isCancel have three states, so callers must treat null separately from false.
 */
data class TripInfoResponse(
    @Alias("organisationCode") val agencyId: String,
    @Alias("routeID") val routeId: String,
    @Alias("arretID") val stopId: String,
    @Alias("voyageID") val tripId: String,
    @Alias("heurePassage") val time: String,
    @Alias("decompte") val countDown: String?,
    @Alias("estTempsReel") val isRealTime: Boolean,
    @Alias("estVoyageEnAvance") val isInAdvance: Boolean?,
    @Alias("estVoyageEnRetard") val isLate: Boolean?,
    @Alias("estVoyageAnnule") val isCancel: Boolean?,
    @Alias("estArretIgnore") val isStopIgnore: Boolean,
    @Alias("estAccessible") val isAccessible: Boolean,
    @Alias("estAutoriseVelo") val bikesAllowed: Boolean,
    @Alias("typeEmbarquement") val onboarding: Int,
    @Alias("typeDebarquement") val unboarding: Int,
    @Alias("direction") val direction: Int,
    @Alias("niveauStatutAchalandage") val trafficStatus: String?,
    @Alias("descriptionStatutAchalandage") val trafficStatusDesc: String?,
    @Alias("heurePlanifie") val plannedTime: String?
)
