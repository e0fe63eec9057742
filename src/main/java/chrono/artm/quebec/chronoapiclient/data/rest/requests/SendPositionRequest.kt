package chrono.artm.quebec.chronoapiclient.data.rest.requests

import config.annotations.Alias

/**
 * Sent under the keys "latitude" and "longitude", not "lat" and "lng".
 */
class SendPositionRequest(
    @Alias("latitude")
    val lat: Double,
    @Alias("longitude")
    val lng: Double
)
