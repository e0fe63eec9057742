package app.booking4

import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.PathSegment
import app.meltario.StopFavorite
import app.meltario.UnknownFavorite
import app.result.Failure
import app.result.Result2
import app.result.Success

class PathSelectionCall(
    private val request: Favorite,
    private val service: ChronoApiHolder2) {
    suspend operator fun invoke(): Result2<Boolean?> {
        return try {
            // Only stop and bike favorites map to a path; an unknown kind fails before any
            // request is sent.
            val path = when (request) {
                is StopFavorite -> PathSegment.STOP_PATH
                is BixiFavorite -> PathSegment.BIXI_PATH
                else -> throw UnsupportedOperationException()
            }
            service.chronoApi.deleteFavorite(path.value, request.id)
                .await()
            // Returned only after the delete call has completed.
            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
