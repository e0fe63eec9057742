/*
 * Gson model of a Bixi code reply: the code, an expiry time and a list of Bixi errors, each of
 * which may be null.
 */
package chrono.artm.quebec.dralarix.data.model.domain

import chrono.artm.quebec.dralarix.exceptions.BixiErrorCode
import com.google.gson.annotations.SerializedName

data class BixiCode (
    @SerializedName("code")
    val code: String?,
    @SerializedName("heureExpiration")
    val expiredDate: Long?,
    @SerializedName("erreursBixi")
    val errors: List<BixiErrorCode>?
)
