/*
 * Joins a station id with its base and detailed info; every property is nullable and defaulted.
 */
package chrono.artm.quebec.dralarix.data.model.domain

import com.google.gson.annotations.SerializedName

data class StationInfoStatus(
    @SerializedName("stationID") val stationId: String? = "",
    @SerializedName("baseInfo") val baseInfo: StationInfo? = null,
    @SerializedName("detailedInfo") val detailedInfo: StationStatus? = null
)
