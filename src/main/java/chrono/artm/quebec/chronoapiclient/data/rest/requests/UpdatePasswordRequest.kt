package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * Serialized with French key names, so the SerializedName values are the wire names.
 */
class UpdatePasswordRequest(
    @SerializedName("courriel")
    val email: String,
    @SerializedName("codeDeReinitialisation")
    val code: String,
    @SerializedName("motDePasse")
    val password: String
)
