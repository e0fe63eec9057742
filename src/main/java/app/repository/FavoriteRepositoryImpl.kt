/*
 * Each operation calls the backend through ChronoApiHolder2 and touches the local favourite store
 * only on Success. A sync overwrites the local copy with the backend's list, or reads that copy
 * when the backend fails. Adding, moving and removing repeat an accepted change locally. Local
 * work runs on Dispatchers.IO.
 */
package app.repository

import app.booking4.ChronoApiHolder2
import app.booking4.CreateFavoriteLambda
import app.booking4.FetchFavoritesLambda
import app.booking4.LoadFavoritesLambda
import app.booking4.MoveFavoriteLambda
import app.booking4.PathSelectionCall
import app.booking4.SaveItemAction
import app.booking4.SaveItemsLambda
import app.booking4.bookmarkMoveSync
import app.meltario.Favorite
import app.result.Failure
import app.result.Result2
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.booking4.FavoriteRepository as LocalFavoriteRepository

/**
 * The backend is the source of truth: each change is sent first, and the device's copy (the
 * favourite tables) follows only when the backend accepted it.
 */
class FavoriteRepositoryImpl @Inject constructor(
    private val networkFavoriteDataSource: ChronoApiHolder2,
    private val localFavoriteDataSource: LocalFavoriteRepository,
) : FavoriteRepository {

    override suspend fun syncFavorites(): Result2<List<Favorite>> = withContext(Dispatchers.IO) {
        // On a network Failure, the caller gets whatever the local load returns, success or
        // failure, instead of the network error.
        when (val result = FetchFavoritesLambda(networkFavoriteDataSource)()) {
            is Success -> {
                SaveItemsLambda(localFavoriteDataSource, result.value)()
                result
            }
            is Failure -> LoadFavoritesLambda(localFavoriteDataSource)()
        }
    }

    override suspend fun addFavorite(favorite: Favorite): Result2<Favorite> = withContext(Dispatchers.IO) {
        CreateFavoriteLambda(favorite, networkFavoriteDataSource)().also { result ->
            if (result is Success) SaveItemAction(result.value, localFavoriteDataSource).save()
        }
    }

    override suspend fun updateFavorite(favorite: Favorite, newIndex: Int): Result2<Boolean> {
        // The local move waits for the backend's Success. A refused move leaves the local order as
        // it was, and the failure is returned.
        val result = withContext(Dispatchers.IO) { MoveFavoriteLambda(networkFavoriteDataSource, favorite, newIndex)() }
        if (result is Success) localFavoriteDataSource.moveFavorite(favorite, newIndex)
        return result
    }

    override suspend fun removeFavorite(favorite: Favorite): Result2<Boolean> {
        // The backend call runs in the caller's context, not on Dispatchers.IO. Only a confirmed
        // removal deletes the local copy.
        val result = PathSelectionCall(favorite, networkFavoriteDataSource)().map { true }
        if (result is Success) withContext(Dispatchers.IO) { bookmarkMoveSync(localFavoriteDataSource, favorite) }
        return result
    }
}
