package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The station list sits under the "reponse" key beside the BaseResponse fields.
 */
data class AvailableVehicleListStationBaseResponse(@Alias("reponse") val response: List<AvailableVehicleStationResponse>) : BaseResponse()
