/*
 * Groups record strings under one integer sfi, mirroring JSON keys.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus

import com.google.gson.annotations.SerializedName

data class Record(
    @SerializedName("sfi") val sfi: Int,
    @SerializedName("records") val records: List<String>
)
