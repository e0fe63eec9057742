/*
 * Collects the view model's data service flow, handing each emission to onItemsUpdated.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class LaunchSyncLambda(private val outer: SearchViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = outer.dataService.flow()
        flow.collect(outer::onItemsUpdated)
    }
}
