/*
 * Gson maps one fare record with its nested list of TripDataResponse entries, and only title may
 * be null.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

/**
 * Some names shift meaning from their keys: estValide becomes hasValidatedTrip and
 * nombrePassageRestant becomes tripRemainingQuantity.
 */
data class TransitFareDataResponse(
    @SerializedName("utilisateurTitreId") val id: Long,
    @SerializedName("noTitre") val ticketNumber: String,
    @SerializedName("organisationCode") val agencyCode: String,
    @SerializedName("description") val description: String,
    @SerializedName("title") val title: String?,
    @SerializedName("urlIcone") val urlIcon: String,
    @SerializedName("estValide") val hasValidatedTrip: Boolean,
    @SerializedName("nombrePassageRestant") val tripRemainingQuantity: Int,
    @SerializedName("type") val type: String,
    @SerializedName("passages") val trips: List<TripDataResponse>
)
