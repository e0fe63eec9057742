package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Neither coordinate has a default value, unlike most responses in this package.
 */
data class CoordinateResponse(
    @Alias("latitude") val latitude: Double,
    @Alias("longitude") val longitude: Double
)
