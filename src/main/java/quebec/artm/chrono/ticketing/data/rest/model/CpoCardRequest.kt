/*
 * Request body that sends card memory as four strings, each named for a range of four pages, from
 * 0–3 up to 12–15.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class CpoCardRequest(
    @SerializedName("Pages0a3") val pages0a3: String,
    @SerializedName("Pages4a7") val pages4a7: String,
    @SerializedName("Pages8a11") val pages8a11: String,
    @SerializedName("Pages12a15") val pages12a15: String
)
