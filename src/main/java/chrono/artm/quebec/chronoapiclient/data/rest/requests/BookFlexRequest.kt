package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * Carries only the car id; its SerializedName key equals the property name.
 */
data class BookFlexRequest(
    @field:SerializedName("carId")
    private val carId: Long
)
