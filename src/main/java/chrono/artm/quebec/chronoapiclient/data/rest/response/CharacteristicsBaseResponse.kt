/*
 * Carries the station vehicle characteristics list under "reponse", declared non-nullable, plus
 * inherited BaseResponse error fields.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class CharacteristicsBaseResponse(
    @SerializedName("reponse") val response: List<StationVehicleCharacteristicsResponse>
): BaseResponse()
