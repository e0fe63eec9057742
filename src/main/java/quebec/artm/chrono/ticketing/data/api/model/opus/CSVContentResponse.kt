/*
 * Holds a CSV payload returned as one string under "content".
 */
package quebec.artm.chrono.ticketing.data.api.model.opus

import com.google.gson.annotations.SerializedName

data class CSVContentResponse(
    @SerializedName("content") val content: String
)
