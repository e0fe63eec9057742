package chrono.artm.quebec.dralarix.data.model.network.response

import chrono.artm.quebec.dralarix.data.model.domain.StationStatus
import com.google.gson.annotations.SerializedName as Alias

/**
 * The list is nullable; a missing list differs from an empty one.
 */
data class StationsStatusResponse(
    @Alias("reponse")
    val stationsStatusResponse: List<StationStatus>?
)
