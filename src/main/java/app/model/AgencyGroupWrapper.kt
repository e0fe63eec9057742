package app.model

/** A group of agencies of the offline schedule database (several operators under one brand). */
data class AgencyGroupWrapper(
    val groupId: Long,
    val name: String,
    val brandColor: String?,
    val iconCode: String,
)
