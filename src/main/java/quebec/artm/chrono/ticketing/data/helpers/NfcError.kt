/*
 * Error payload mapped by Gson that the NFC exception types carry.
 */
package quebec.artm.chrono.ticketing.data.helpers

import com.google.gson.annotations.SerializedName

/**
 * Field-level SerializedName pins the JSON keys, so renaming a property keeps parsing intact.
 */
data class NfcError(
    @field:SerializedName("errorCode")
    val errorCode: Int,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("warnings")
    val warnings: List<String>,
    @field:SerializedName("retry")
    val retry: Boolean
)
