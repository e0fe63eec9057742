/*
 * Gson fills three nullable strings from a JSON response, reading each from a key that differs
 * from its property name.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class ManagerInformationResponse(
    @SerializedName("ccmVersion")
    val version: String? = null,
    @SerializedName("specializedCCMVersion")
    val specVersion: String? = null,
    @SerializedName("ccmDate")
    val releaseDate: String? = null,
)
