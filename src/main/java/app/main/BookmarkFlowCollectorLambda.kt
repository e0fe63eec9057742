/*
 * A suspend function that collects the activity's bookmark map event flow, handing each event to a
 * MainFlowCollector created with 4.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.main.MainActivity

internal class BookmarkFlowCollectorLambda(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.bookmarkMapViewModel.events
            .collect(MainFlowCollector(activity, 4))
    }
}
