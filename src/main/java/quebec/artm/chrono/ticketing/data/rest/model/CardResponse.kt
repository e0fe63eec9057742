/*
 * Gson model of a card's state: serial number, expiry, numeric status, colours, French and English
 * labels, texts and notes, plus the fares on the card.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Extends BaseResponse, so Gson also fills the inherited error and message fields from the same
 * JSON object as these properties.
 */
data class CardResponse(
    @SerializedName("noSerie") val serialNumber: String,
    @SerializedName("dateExpiration") val expiryDate: String?,
    @SerializedName("texteExpirationFR") val expiryTextFr: String?,
    @SerializedName("texteExpirationEN") val expiryTextEn: String?,
    @SerializedName("statut") val status: Int,
    @SerializedName("labelStatutFR") val statusLabelFr: String?,
    @SerializedName("labelStatutEN") val statusLabelEn: String?,
    @SerializedName("texteStatutFR") val statusTextFr: String?,
    @SerializedName("texteStatutEN") val statusTextEn: String?,
    @SerializedName("statutCouleur") val statusColor: String,
    @SerializedName("expirationCouleur") val expiryColor: String?,
    @SerializedName("noteFR") val noteFR: String?,
    @SerializedName("noteEN") val noteEN: String?,
    @SerializedName("titres") val transitFareResponses: List<OpusTransitFareResponse>
) : BaseResponse()
