/*
 * Refreshes a FavoritesViewModel as a suspend block on a coroutine scope, reading and writing the
 * owner's fields directly. Real time is hooked up only after a successful fetch, and only while
 * favoritesLiveData is observed.
 */
package favorites

import app.meltario.Favorite
import app.result.Result2 as Result
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

/**
 * Fetches the favorites if not loaded yet, builds the items and assigns
 * [favorites.FavoritesViewModel.favorites], updates [favorites.FavoritesViewModel.favoritesLiveData];
 * reports a database error when fetching fails
 */
class RefreshLambda(owner: FavoritesViewModel, name: Boolean) :
    suspend CoroutineScope.() -> Unit {
    private val owner: FavoritesViewModel = owner
    /**
     * Passed unchanged to buildItems.
     */
    private val force: Boolean = name

    override suspend fun invoke(scope: CoroutineScope) {
        val newFavorites = mutableListOf<Favorite>()
        val result = owner.favoriteDataProvider.getFavorites()

        if (result is Success) {
            // The provider's data is cast unchecked to List<Favorite>.
            newFavorites.addAll(
                owner.buildItems(
                    result.data as List<Favorite>,
                    force
                )
            )
            owner.favorites = newFavorites.toList()
            owner.favoritesLiveData.value = owner.favorites
            owner.active = true

            // With no active observers, the list is still published and active is still set, but
            // no observer is registered and real time is not refreshed.
            if (owner.favoritesLiveData.hasActiveObservers()) {
                owner.registerObserver()
                owner.refreshRealTime()
            }
        } else if (result is Failure) {
            // On Failure the owner's list stays as it was and only the error is reported.
            owner.loadingLiveData.value = ErrorData.DATABASE_CALL_ERROR
        }
    }

}
