package app.alert

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the favourite [favoriteId] that was added for an alert the backend then refused (nothing
 * when null). [completion] is unused.
 */
class DiscardFavoriteCoroutine(
    private val favoriteId: Long?,
    private val viewModel: AlertViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        favoriteId.removeFavoriteIfSet(viewModel)
    }
}
