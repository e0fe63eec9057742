package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field defaults to null, so any subset can be supplied.
 */
data class UnlockFlexRequest(
    @Alias("userLatitude")
    val userLatitude: Double? = null,
    @Alias("userLongitude")
    var userLongitude: Double? = null,
    @Alias("carPlate")
    var carPlate: String? = null
)
