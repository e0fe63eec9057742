/*
 * Pairs titreId with quantite for one ordered item; each key matches its property name.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class PurchasableItemInfoRequest(
    @SerializedName("titreId")
    val titreId: Long,
    @SerializedName("quantite")
    val quantite: Int
)
