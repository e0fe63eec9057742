package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The key name maps to value; only content is non-nullable.
 */
data class SubCharacteristicListResponse(

    @Alias("isAvailable")
    val isAvailable: Boolean?,

    @Alias("id")
    val id: Int?,

    @Alias("name")
    val value: String?,

    @Alias("content")
    val content: List<Content>,
)
