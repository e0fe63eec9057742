/*
 * Holds two non-nullable lists read from the keys subCharacteristicList and characteristicName.
 * characteristicName arrives as a list, not as a single string.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class StationVehicleCharacteristicsResponse(
    @SerializedName("subCharacteristicList")
    val subCharacteristicListResponse: List<SubCharacteristicListResponse>,
    @SerializedName("characteristicName")
    val characteristicNameResponse: List<CharacteristicNameResponse>
)
