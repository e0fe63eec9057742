package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * Single-fare wrapper under the same reponse key that the list wrappers use.
 */
data class TransitFareResponse(
    @Alias("reponse") val transitFare: TransitFareDataResponse
)
