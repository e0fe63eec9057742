package app.ticketing.model

/**
 * A level of the fare filters (zone, profile, type ...) and its options.
 */
data class Filter(
    val id: Int,
    val name: String?,
    val description: String?,
    val uri: String?,
    val options: List<Option>
)
