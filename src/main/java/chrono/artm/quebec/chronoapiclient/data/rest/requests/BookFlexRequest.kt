package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Carries only the car id; its Alias key equals the property name.
 */
data class BookFlexRequest(
    @field:Alias("carId")
    private val carId: Long
)
