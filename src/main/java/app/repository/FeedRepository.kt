package app.repository

import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.domain.Feed

/**
 * The agencies' news feed: fetched from the backend and kept on the device, with the time the
 * user last saw it and how many items are unseen.
 */
interface FeedRepository {
    suspend fun fetchFeeds(): Result2<List<Feed>>

    suspend fun getFeedTimestamp(): Long

    suspend fun getFeedVersion(): Long

    suspend fun refreshFeed(): Long

    suspend fun resetFeed()
}
