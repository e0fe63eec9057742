/*
 * Converts domain feeds into FeedEntity rows field by field and hands them, with the feed DAO, to
 * AppUtils.deleteFeedEntities, then reports Success(true).
 */
package app.booking4

import app.card.ui.AppUtils
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Feed
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedEntity

class SaveFeedsAction internal constructor(
    private val feedRepository: FeedRepository,
    private val feeds: List<Feed>
) {
    suspend operator fun invoke(): Result2<Boolean> {

        // Maps each feed field by field.
        val tmp = feeds.map { feed ->
            FeedEntity(
                title = feed.title,
                message = feed.message,
                creationTimestamps = feed.creationTimestamps,
                url = feed.url,
                cause = feed.cause,
                agencyId = feed.agencyId,
                routeId = feed.routeId,
                stopId = feed.stopId,
                type = feed.type
            )
        }

        // There is no try/catch here, so an exception from this call reaches the caller instead of
        // becoming a Failure; an empty feed list is passed on as an empty list.
        AppUtils.deleteFeedEntities(dao = feedRepository.feedDao, newFeeds = tmp)
        return Success(true)
    }
}
