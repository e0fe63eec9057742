/*
 * Gson unwraps one reservation detail object from the JSON reponse key.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class StationCustomerBookingDetailBaseResponse(@SerializedName("reponse") val response: StationCustomerBookingDetailResponse)
