/*
 * Gson reads the JSON reponse array into a list of StationCustomerBookingResponse items.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class StationCustomerBookingListBaseResponse(@SerializedName("reponse") val response: List<StationCustomerBookingResponse>): BaseResponse()
