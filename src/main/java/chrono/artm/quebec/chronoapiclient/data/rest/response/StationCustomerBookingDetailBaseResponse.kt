package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

/**
 * Wraps one detail object under "reponse", spelled as given; it does not extend BaseResponse.
 */
data class StationCustomerBookingDetailBaseResponse(@Alias("reponse") val response: StationCustomerBookingDetailResponse)
