/*
 * Gson request body describing a card. Application, DfRt, environment, contract list and counters
 * are single strings, while transport contracts and logs are string lists.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class CptCardRequest(
    @SerializedName("Application") val application: String,
    @SerializedName("DfRt") val dfrt: String,
    @SerializedName("Environnement")val environment: String,
    @SerializedName("ListeDesContrats") val contractList: String,
    @SerializedName("ContratsTransport") val transportContract: List<String>,
    @SerializedName("Compteurs") val counters: String,
    @SerializedName("Journaux") val logs: List<String>
)
