package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Sent under the keys "latitude" and "longitude", not "lat" and "lng".
 */
class SendPositionRequest(
    @Alias("latitude")
    val lat: Double,
    @Alias("longitude")
    val lng: Double
)
