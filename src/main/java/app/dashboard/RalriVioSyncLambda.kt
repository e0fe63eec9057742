package app.dashboard

import app.flow4.ChannelMapper
import app.galsatro.StateDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Observes all sale points (with their schedules) and hands each mapped value
 * to a [StateDispatcher] bound to [nearbySalePoints].
 */
internal class RalriVioSyncLambda(
    private val nearbySalePoints: NearbySalePoints
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the sale point flow completes or this coroutine is cancelled; each
        // invocation creates a new dispatcher.
        ChannelMapper(
            nearbySalePoints.ralriVioRepository
                .localDataSource.ralriVioDao.getAllSalePoints(),
            3
        ).collect(StateDispatcher(nearbySalePoints, 7))
    }
}
