/*
 * Holds one purchasable fare as Gson reads it from JSON. Each @SerializedName maps a payload key,
 * mostly French, onto the Kotlin property name. Validity comes both as a second count and as a
 * number-and-unit pair, and the begin and end dates stay unparsed strings.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Only description is nullable. Gson fills properties by reflection, so a key absent from the JSON
 * can still leave a non-null property holding null or zero.
 */
internal data class PurchasableTransitFareDataResponse (
        @SerializedName("titreId")
        val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("tarif")
        val fare: Double,
        @SerializedName("organisationCode")
        val agencyCode: String,
        @SerializedName("urlIcone")
        val iconUrl : String,
        @SerializedName("validAmountInSecond")
        val validityDelaySecond: Long,
        @SerializedName("validiteNombre")
        val validityNumber: Long,
        @SerializedName("validiteUnite")
        val validityUnite: String,
        @SerializedName("nombrePassage")
        val tripQuantity: Long,
        @SerializedName("type")
        val type: String,
        @SerializedName("dateDebut")
        val beginingDate: String,
        @SerializedName("dateFin")
        val endingDate: String
)
