package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * No defaults here, so every field must be supplied when constructing one.
 */
data class TrafficIconResponse(
        @Alias("iconeAchalandageId") val trafficIconId: Long,
        @Alias("descriptionFR") val frDescription: String,
        @Alias("descriptionEN") val enDescription: String,
        @Alias("urlIcone") val iconUrl: String
)
