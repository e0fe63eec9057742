/*
 * Serves transit feeds and feed sync metadata by pairing a network source with a local store.
 * fetchFeeds is network-first: a successful list is saved locally, and a failure falls back to the
 * stored list. refreshFeed reads the stored timestamp, sends it to the network lookup, and stores
 * the returned value on success; otherwise it returns the stored version. Local read failures
 * become 0L. resetFeed clears sync state through two local writes that run in a fixed order.
 */
package app.repository

import app.booking4.BookingDetailRepository
import app.booking4.FeedIdLoader
import app.booking4.FeedInfoLoader
import app.booking4.FeedsFetchTask
import app.booking4.GetFeedInfoTimestampAction
import app.booking4.LoadFeedsAction
import app.booking4.FeedRepository as LocalFeedDataSource
import app.booking4.SaveFeedsAction
import app.booking4.StoreSyncTimeLambda
import app.booking4.UpdateSyncTimeLambda
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Feed as TransitFeed
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedRepositoryImpl @Inject constructor(
    private val networkFeedDataSource: BookingDetailRepository,
    private val localFeedDataSource: LocalFeedDataSource
) : FeedRepository {

    override suspend fun fetchFeeds(): Result2<List<TransitFeed>> {
        return when (val networkResult = withContext(Dispatchers.IO) {
            FeedsFetchTask(networkFeedDataSource).fetchFeeds()
        }) {
            is Success -> networkResult.also {
                withContext(Dispatchers.IO) { SaveFeedsAction(localFeedDataSource, it.value)() }
            }
            is Failure -> withContext(Dispatchers.IO) { LoadFeedsAction(localFeedDataSource)() }
        }
    }

    /**
     * Because a Failure becomes 0L, callers cannot tell a read error from a stored zero, and
     * refreshFeed will then send 0 to the network lookup.
     */
    override suspend fun getFeedTimestamp(): Long {
        return when (val timestampResult = withContext(Dispatchers.IO) {
            GetFeedInfoTimestampAction(localFeedDataSource)()
        }) {
            is Success -> timestampResult.value
            is Failure -> 0L
        }
    }

    /**
     * As with the timestamp, a failed local read yields 0L instead of an error.
     */
    override suspend fun getFeedVersion(): Long {
        return when (val versionResult = withContext(Dispatchers.IO) {
            FeedInfoLoader(localFeedDataSource)()
        }) {
            is Success -> versionResult.value
            is Failure -> 0L
        }
    }

    /**
     * Example: if the stored timestamp read fails, 0 is sent; a network Success of 42 is stored
     * and returned as 42, while a network Failure returns the stored version, or 0L if that read
     * fails too.
     */
    override suspend fun refreshFeed(): Long {
        val timestamp = this.getFeedTimestamp()
        return when (val refreshResult = withContext(Dispatchers.IO) {
            FeedIdLoader(networkFeedDataSource, timestamp).loadFeedId()
        }) {
            is Success -> refreshResult.value.also {
                // The store's result is ignored, so the network value is returned even if
                // persisting it fails.
                withContext(Dispatchers.IO) { StoreSyncTimeLambda(localFeedDataSource, it)() }
            }
            is Failure -> this.getFeedVersion()
        }
    }

    /**
     * UpdateSyncTimeLambda runs first, then 0L is written with the same action that refreshFeed
     * uses to record a successful result; the results of both writes are ignored.
     */
    override suspend fun resetFeed() {
        withContext(Dispatchers.IO) { UpdateSyncTimeLambda(localFeedDataSource)() }
        withContext(Dispatchers.IO) { StoreSyncTimeLambda(localFeedDataSource, 0L)() }
    }

}
