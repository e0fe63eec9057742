/*
 * Request body bundling card data: contracts, counters, logs, and the nested CardInfosRequest
 * under "autres".
 */
package quebec.artm.chrono.ticketing.data.api.model.opus

import com.google.gson.annotations.SerializedName

/**
 * Only application and dfrt are nullable; by default Gson leaves null properties out of the JSON.
 */
data class CptCardRequest(
    @SerializedName("Application") private val application: String?,
    @SerializedName("DfRt") private val dfrt: String?,
    @SerializedName("Environnement") private val environment: String,
    @SerializedName("ListeDesContrats") private val contractList: String,
    @SerializedName("ContratsTransport") private val transportContract: List<String>,
    @SerializedName("Compteurs") private val counters: String,
    @SerializedName("Journaux") private val logs: List<String>,
    @SerializedName("autres") private val cardInfos: CardInfosRequest
)
