/*
 * Holds one trip of an owned fare. It gives its activation and expiration both as unparsed date
 * strings and as Long timestamps.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the payload's "estValide" key into isValidated.
 */
internal data class TripDataResponse(
        @SerializedName("id")
        val id: Long,
        @SerializedName("noTitrePassage")
        val tripNumber: String,
        @SerializedName("estValide")
        val isValidated: Boolean,
        @SerializedName("activationDate")
        val activationDate: String,
        @SerializedName("expirationDate")
        val expirationDate: String,
        @SerializedName("activationDateTimestamp")
        val activationDateTimestamp: Long,
        @SerializedName("expirationDateTimestamp")
        val expirationDateTimestamp: Long
)
