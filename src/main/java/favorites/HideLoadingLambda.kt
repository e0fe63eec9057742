package favorites

import kotlinx.coroutines.CoroutineScope

/**
 * Turns real time off on the owning [FavoritesViewModel]
 */
class HideLoadingLambda(owner: FavoritesViewModel) : suspend CoroutineScope.() -> Unit {
    private val owner: FavoritesViewModel = owner

    override suspend fun invoke(scope: CoroutineScope) {
        // Real time stays off until ChangeObserver receives a favorites Result.
        owner.setRealTimeEnabled(false)
    }
}
