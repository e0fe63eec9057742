package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Serialized with French key names, so the Alias values are the wire names.
 */
class UpdatePasswordRequest(
    @Alias("courriel")
    val email: String,
    @Alias("codeDeReinitialisation")
    val code: String,
    @Alias("motDePasse")
    val password: String
)
