package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Only serialNumber, status, statusColor and the fare list are non-null; the expiry, label, text
 * and note fields may be absent. Texts come in French/English pairs.
 */
data class CardResponse(
    @b_2("noSerie") val serialNumber: String,
    @b_2("dateExpiration") val expiryDate: String?,
    @b_2("texteExpirationFR") val expiryTextFr: String?,
    @b_2("texteExpirationEN") val expiryTextEn: String?,
    @b_2("statut") val status: Int,
    @b_2("labelStatutFR") val statusLabelFr: String?,
    @b_2("labelStatutEN") val statusLabelEn: String?,
    @b_2("texteStatutFR") val statusTextFr: String?,
    @b_2("texteStatutEN") val statusTextEn: String?,
    @b_2("statutCouleur") val statusColor: String,
    @b_2("expirationCouleur") val expiryColor: String?,
    @b_2("noteFR") val noteFR: String?,
    @b_2("noteEN") val noteEN: String?,
    @b_2("titres") val transitFareResponses: List<OpusTransitFareResponse>
) : BaseResponse()
