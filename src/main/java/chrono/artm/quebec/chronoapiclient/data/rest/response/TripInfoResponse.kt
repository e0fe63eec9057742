/*
 * Describes one trip's passage at a stop: its identifiers, the passage and planned times as
 * strings, status flags and traffic level.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark keys that may come as null. The others have no defaults, and Gson skips
 * Kotlin's null checks, so a missing key still ends up null, false or zero. onboarding, unboarding
 * and direction stay raw integers.
 */
data class TripInfoResponse(
    @SerializedName("organisationCode") val agencyId: String,
    @SerializedName("routeID") val routeId: String,
    @SerializedName("arretID") val stopId: String,
    @SerializedName("voyageID") val tripId: String,
    @SerializedName("heurePassage") val time: String,
    @SerializedName("decompte") val countDown: String?,
    @SerializedName("estTempsReel") val isRealTime: Boolean,
    @SerializedName("estVoyageEnAvance") val isInAdvance: Boolean?,
    @SerializedName("estVoyageEnRetard") val isLate: Boolean?,
    @SerializedName("estVoyageAnnule") val isCancel: Boolean?,
    @SerializedName("estArretIgnore") val isStopIgnore: Boolean,
    @SerializedName("estAccessible") val isAccessible: Boolean,
    @SerializedName("estAutoriseVelo") val bikesAllowed: Boolean,
    @SerializedName("typeEmbarquement") val onboarding: Int,
    @SerializedName("typeDebarquement") val unboarding: Int,
    @SerializedName("direction") val direction: Int,
    @SerializedName("niveauStatutAchalandage") val trafficStatus: String?,
    @SerializedName("descriptionStatutAchalandage") val trafficStatusDesc: String?,
    @SerializedName("heurePlanifie") val plannedTime: String?
)
