/*
 * Fetches contest announcements through the injected repository and remembers the last successful
 * list along with whether any fetch has succeeded.
 */
package app.dashboard

import app.meltario.Announcement
import app.booking4.ContestAnnouncementLoader as AnnouncementRepository
import app.result.Failure
import app.result.Success
import javax.inject.Inject
import kotlin.collections.emptyList

class AnnouncementsLoader @Inject constructor(
    private val announcementRepository: AnnouncementRepository,
) {
    private var _announcements: List<Announcement> = emptyList()

    var hasFetchedAtLeastOnce = false

    suspend fun refreshAnnouncements(): List<Announcement> {
        return when( val result = announcementRepository.getContestAnnouncements()) {
            is Success -> {
                hasFetchedAtLeastOnce = true
                _announcements = result.value
                _announcements
            }
            is Failure -> {
                // A failure returns an empty list but keeps the stored list and leaves the flag as
                // it was.
                emptyList()
            }
        }
    }


}
