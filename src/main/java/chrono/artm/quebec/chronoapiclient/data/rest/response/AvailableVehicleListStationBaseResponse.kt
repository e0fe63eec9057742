/*
 * Base response whose reponse key holds the list of available-vehicle stations.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class AvailableVehicleListStationBaseResponse(@SerializedName("reponse") val response: List<AvailableVehicleStationResponse>) : BaseResponse()
