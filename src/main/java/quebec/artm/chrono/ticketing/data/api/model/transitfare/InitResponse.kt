package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * All three fields are non-null with no defaults, so each must be supplied on construction.
 */
data class InitResponse(
    @Alias("clientSecret")
    val clientSecret: String,
    @Alias("id")
    val id: String,
    @Alias("status")
    val status: String,
)
