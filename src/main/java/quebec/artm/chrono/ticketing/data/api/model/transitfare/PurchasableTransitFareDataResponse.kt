/*
 * Gson maps one purchasable fare entry from JSON keys, mostly French, onto English-named Kotlin
 * properties, and only description may be null.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

/**
 * Dates arrive as raw strings, and validity as a number, a unit string and a seconds amount, with
 * no parsing done here.
 */
data class PurchasableTransitFareDataResponse(
    @SerializedName("titreId") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("tarif") val fare: Double,
    @SerializedName("organisationCode") val agencyCode: String,
    @SerializedName("urlIcone") val iconUrl: String,
    @SerializedName("validAmountInSecond") val validityDelaySecond: Long,
    @SerializedName("validiteNombre") val validityNumber: Long,
    @SerializedName("validiteUnite") val validityUnite: String,
    @SerializedName("nombrePassage") val tripQuantity: Long,
    @SerializedName("type") val type: String,
    @SerializedName("dateDebut") val beginingDate: String,
    @SerializedName("dateFin") val endingDate: String
)
