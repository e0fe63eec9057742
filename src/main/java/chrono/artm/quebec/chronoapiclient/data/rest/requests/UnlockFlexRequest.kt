/*
 * Unlock request body; both user coordinates and the car plate are optional and default to null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class UnlockFlexRequest(
    @SerializedName("userLatitude")
    val userLatitude: Double? = null,
    @SerializedName("userLongitude")
    var userLongitude: Double? = null,
    @SerializedName("carPlate")
    var carPlate: String? = null
)
