package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * One line of a PayOrderRequest: a title id and its quantity, under French keys.
 */
data class PurchasableItemInfoRequest(
    @JsonName("titreId")
    val titreId: Long,
    @JsonName("quantite")
    val quantite: Int
)
