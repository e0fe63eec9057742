package app.markerfilter.dao

import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedInfoEntity

/** The news feed (feed_table) and when it was last seen (feed_info_table), for FeedRepository. */
interface FeedDao {
    fun getFeeds(): List<FeedEntity>

    fun insertFeeds(feeds: List<FeedEntity>)

    fun deleteAll()

    fun getFeedInfo(): FeedInfoEntity?

    fun insertFeedInfo(feedInfo: FeedInfoEntity)

    /** Records when the feed was last seen, in seconds. */
    fun updateLastTimestamp(timestamp: Long)

    /** Records how many news items the user has not seen (the backend's count). */
    fun storeTimestamp(timestamp: Long)

    fun updateNumberUnseenFeed(count: Long)
}
