/*
 * Converts every stored feed row to a domain Feed; an exception from the DAO propagates to the
 * caller.
 */
package app.booking4

import app.db.ext.toFeed
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Feed

class LoadFeedsAction(
    private val source: FeedRepository
) {
    suspend operator fun invoke(): Result2<List<Feed>> =
        Success(source.feedDao.getFeeds().map { it.toFeed() })
}
