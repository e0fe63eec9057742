/*
 * Gson result whose reponse field holds one BixiCode, or null when it is absent.
 */
package chrono.artm.quebec.dralarix.data.model.network.response

import chrono.artm.quebec.dralarix.data.model.domain.BixiCode
import com.google.gson.annotations.SerializedName

data class BixiCodeResponse(
    @SerializedName("reponse")
    val bixiCode: BixiCode?
)
