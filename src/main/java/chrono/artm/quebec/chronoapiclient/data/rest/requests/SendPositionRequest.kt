/*
 * Coordinate body; lat and lng are sent as latitude and longitude.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

class SendPositionRequest(
    @SerializedName("latitude")
    val lat: Double,
    @SerializedName("longitude")
    val lng: Double
)
