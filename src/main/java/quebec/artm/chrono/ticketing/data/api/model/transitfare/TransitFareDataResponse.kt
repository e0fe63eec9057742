package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * Unlike the purchasable model, title is nullable here and description is not. Each entry in trips
 * has its own validation state.
 */
data class TransitFareDataResponse(
    @Alias("utilisateurTitreId") val id: Long,
    @Alias("noTitre") val ticketNumber: String,
    @Alias("organisationCode") val agencyCode: String,
    @Alias("description") val description: String,
    @Alias("title") val title: String?,
    @Alias("urlIcone") val urlIcon: String,
    @Alias("estValide") val hasValidatedTrip: Boolean,
    @Alias("nombrePassageRestant") val tripRemainingQuantity: Int,
    @Alias("type") val type: String,
    @Alias("passages") val trips: List<TripDataResponse>
)
