/*
 * Gson result holding the station list read from reponse, or null if that field is missing.
 */
package chrono.artm.quebec.dralarix.data.model.network.response

import chrono.artm.quebec.dralarix.data.model.domain.StationInfo
import com.google.gson.annotations.SerializedName

data class StationResponse(
    @SerializedName("reponse")
    val stationsResponse: List<StationInfo>?
)
