/*
 * Holds a text value with its language, the shape used by vehicleType and motorization lists.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("text") val text: String?,
    @SerializedName("language") val language: String?
)
