package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * Request body for one purchase line: the fare's titreId and how many to buy.
 */
data class PurchasableItemInfoRequest(
    @Alias("titreId")
    val titreId: Long,
    @Alias("quantite")
    val quantite: Int
)
