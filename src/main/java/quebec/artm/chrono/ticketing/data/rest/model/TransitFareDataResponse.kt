/*
 * Holds one fare the user owns, with its nested trips as TripDataResponse items and its count of
 * remaining trips. Unlike the purchasable fare, title is the nullable text here and description is
 * not.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads "estValide" into hasValidatedTrip, and the "passages" array into trips.
 */
internal data class TransitFareDataResponse (
        @SerializedName("utilisateurTitreId")
        val id: Long,
        @SerializedName("noTitre")
        val ticketNumber: String,
        @SerializedName("organisationCode")
        val agencyCode: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("urlIcone")
        val urlIcon : String,
        @SerializedName("estValide")
        val hasValidatedTrip: Boolean,
        @SerializedName("nombrePassageRestant")
        val tripRemainingQuantity: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("passages")
        val trips: List<TripDataResponse>
)
