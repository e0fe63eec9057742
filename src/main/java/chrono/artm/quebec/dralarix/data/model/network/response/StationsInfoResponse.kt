/*
 * Wraps the station list read from the JSON key "reponse"; callers must handle a null list.
 */
package chrono.artm.quebec.dralarix.data.model.network.response

import chrono.artm.quebec.dralarix.data.model.domain.StationInfoStatus
import com.google.gson.annotations.SerializedName

data class StationsInfoResponse(
    @SerializedName("reponse") val stationsInfoResponse: List<StationInfoStatus>?
)
