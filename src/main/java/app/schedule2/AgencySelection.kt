package app.schedule2

/**
 * The agency of the line a stop's timetable shows: its row id ([dbId], also [id]), code, name,
 * colour and the asset name of its logo.
 */
data class AgencySelection(
    val dbId: Long,
    val agencyCode: String,
    val shortName: String,
    val brandColor: String?,
    val logoAssetName: String,
) {
    val id: Long get() = dbId
}
