/*
 * Gson-parsed reply carrying a success flag and an id string.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class AttachmentResponse (
    @SerializedName("success") val success: Boolean,
    @SerializedName("id") val id: String
)
