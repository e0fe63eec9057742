package app.meltario

import android.net.Uri

/**
 * Announcement for agency.
 *
 * @property title The title.
 * @property action The action.
 * @property summary The message of the announcement.
 * @property webLink The URI to open.
 */
data class Announcement(
    val title: String,
    val action: String,
    val summary: String,
    val webLink: Uri,
)
