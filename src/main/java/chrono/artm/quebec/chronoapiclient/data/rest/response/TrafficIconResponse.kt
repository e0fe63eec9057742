/*
 * Describes one traffic icon by its id, French and English descriptions and icon URL; with no
 * defaults, Gson leaves a missing key null despite the non-null types.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class TrafficIconResponse(
        @SerializedName("iconeAchalandageId") val trafficIconId: Long,
        @SerializedName("descriptionFR") val frDescription: String,
        @SerializedName("descriptionEN") val enDescription: String,
        @SerializedName("urlIcone") val iconUrl: String
)
