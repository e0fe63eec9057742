package quebec.artm.chrono.ticketing.data.helpers

import com.google.gson.annotations.SerializedName as Alias

/**
 * Data class equality compares all four fields, including the whole warnings list.
 */
data class NfcError(
    @field:Alias("errorCode")
    val errorCode: Int,
    @field:Alias("description")
    val description: String,
    @field:Alias("warnings")
    val warnings: List<String>,
    @field:Alias("retry")
    val retry: Boolean
)
