package chrono.artm.quebec.dralarix.data.model.network.request

import com.google.gson.annotations.SerializedName

/**
 * Both credentials are required, non-null strings stored under their SerializedName keys.
 */
data class LoginBixiResquest(
    @SerializedName("Identifiant")
    val username: String,
    @SerializedName("MotDePasse")
    val password: String
)
