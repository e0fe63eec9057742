/*
 * Gson request body whose two properties are written under the JSON keys titreId and quantite.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class PurchasableItemInfoRequest(
    @SerializedName("titreId")
    val titreId: Long,
    @SerializedName("quantite")
    val quantite: Int
)
