/*
 * Wraps the booking result that Gson reads from the JSON reponse key.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class StationBookedBaseResponse(@SerializedName("reponse") val response: StationBookedResponse)
