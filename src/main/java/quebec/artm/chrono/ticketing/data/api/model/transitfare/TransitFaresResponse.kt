package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * List form of TransitFareResponse; every element has the TransitFareDataResponse shape.
 */
data class TransitFaresResponse(
    @Alias("reponse")
    val transitFaresResponse: List<TransitFareDataResponse>
)
