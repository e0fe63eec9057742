/*
 * Holds one characteristic name as a text string paired with its language, and both may be null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class CharacteristicNameResponse(
    @SerializedName("text") val text: String?,
    @SerializedName("language") val language: String?
)
