package app.booking4

import app.markerfilter.dao.FeedDao
import javax.inject.Inject

/**
 * Exposes feedDao, which SaveFeedsAction passes to AppUtils.deleteFeedEntities.
 */
class FeedRepository @Inject constructor(val feedDao: FeedDao)
