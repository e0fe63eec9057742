/*
 * Keeps favorites in a stored order. Loading runs on the IO dispatcher, and reorderFavorites
 * writes each item's list position as its index, one update per item. moveFavorite and
 * syncFavorites both load the current list first and then rewrite every index from 0 upward.
 */
package app.booking4

import app.markerfilter.dao.BookmarkDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meltario.Favorite
import app.result.Failure
import app.result.Result2
import app.result.Success

class FavoriteRepository @Inject constructor(val favoriteDao: BookmarkDataSource) {

    suspend fun syncFavorites() {
        val result = withContext(Dispatchers.IO) {
            LoadFavoritesLambda(this@FavoriteRepository)()
        }
        // A load failure is ignored here, so the stored indexes stay as they were.
        when (result) {
            is Success -> {
                reorderFavorites(result.value)
            }
            is Failure -> {}
        }
    }

    suspend fun moveFavorite(favorite: Favorite, newIndex: Int): Result2<Boolean> {

        //Get the current favorites
        val result = withContext(Dispatchers.IO) {
            LoadFavoritesLambda(this@FavoriteRepository)()
        }
        return when (result) {
            is Success -> {
                //Move the favorite to its new position
                val favorites = result.value.toMutableList()
                // remove drops the first equal element and add then inserts into the shortened
                // list, so moving A to index 2 in [A, B, C] gives [B, C, A].
                favorites.remove(favorite)
                favorites.add(newIndex, favorite)

                //Save the new order of the favorites
                reorderFavorites(favorites)

                Success(true)
            }
            is Failure -> Failure(RuntimeException("Could not update index"))
        }
    }

    suspend fun reorderFavorites(favorites: List<Favorite>) {
        // Each update runs in its own IO context, one after another, in list order.
        favorites.forEachIndexed { index, favorite ->
            withContext(Dispatchers.IO) {
                UpdateItemLambda(favorite, this@FavoriteRepository, index.toLong())()
            }
        }
    }
}
