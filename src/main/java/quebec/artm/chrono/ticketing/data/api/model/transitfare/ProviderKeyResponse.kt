package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * The key is the plain string under "reponse" itself, not a nested object like the other wrappers.
 */
data class ProviderKeyResponse(
    @Alias("reponse")
    val key: String,
)
