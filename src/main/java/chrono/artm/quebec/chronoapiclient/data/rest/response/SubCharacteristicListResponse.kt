/*
 * Holds one sub-characteristic entry read by Gson.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key name fills the property value, not a property called name, and content is a
 * non-nullable list of Content.
 */
data class SubCharacteristicListResponse(

    @SerializedName("isAvailable")
    val isAvailable: Boolean?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val value: String?,

    @SerializedName("content")
    val content: List<Content>,
)
