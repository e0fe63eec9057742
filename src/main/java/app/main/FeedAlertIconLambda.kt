/*
 * Sets the home tab icon from the feed version: a version above zero gives the alert feed icon,
 * and zero or below gives the plain one.
 */
package app.main

import app.repository.FeedRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R

internal class FeedAlertIconLambda(private val viewModel: HomeViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless the repository is a FeedRepositoryImpl.
        viewModel.tabLiveData.value = if ((viewModel.feedRepository as FeedRepositoryImpl).getFeedVersion() > 0
        ) {
            R.drawable.ic_feed_with_alert
        } else {
            R.drawable.ic_feed_no_alert
        }
    }
}
