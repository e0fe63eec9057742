package chrono.artm.quebec.dralarix.data.model.network.request

import com.google.gson.annotations.SerializedName as Alias

/**
 * Both credentials are required, non-null strings stored under their Alias keys.
 */
data class LoginBixiResquest(
    @Alias("Identifiant")
    val username: String,
    @Alias("MotDePasse")
    val password: String
)
