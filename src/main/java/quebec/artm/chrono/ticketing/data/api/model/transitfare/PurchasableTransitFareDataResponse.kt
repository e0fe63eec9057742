package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * description is the only nullable field. fare is a Double, so amounts can carry floating-point
 * rounding. Both dates stay unparsed strings here.
 */
data class PurchasableTransitFareDataResponse(
    @Alias("titreId") val id: Long,
    @Alias("title") val title: String,
    @Alias("description") val description: String?,
    @Alias("tarif") val fare: Double,
    @Alias("organisationCode") val agencyCode: String,
    @Alias("urlIcone") val iconUrl: String,
    @Alias("validAmountInSecond") val validityDelaySecond: Long,
    @Alias("validiteNombre") val validityNumber: Long,
    @Alias("validiteUnite") val validityUnite: String,
    @Alias("nombrePassage") val tripQuantity: Long,
    @Alias("type") val type: String,
    @Alias("dateDebut") val beginingDate: String,
    @Alias("dateFin") val endingDate: String
)
