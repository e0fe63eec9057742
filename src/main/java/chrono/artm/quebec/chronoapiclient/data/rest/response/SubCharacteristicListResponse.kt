package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias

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
