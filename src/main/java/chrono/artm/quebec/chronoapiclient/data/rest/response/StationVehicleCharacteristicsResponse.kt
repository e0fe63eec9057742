package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The singular key characteristicName still holds a list.
 */
data class StationVehicleCharacteristicsResponse(
    @Alias("subCharacteristicList")
    val subCharacteristicListResponse: List<SubCharacteristicListResponse>,
    @Alias("characteristicName")
    val characteristicNameResponse: List<CharacteristicNameResponse>
)
