/*
 * Reads Bixi favorites and stop favorites from the DAO, converts each one to a Favorite, and
 * returns them in one list with the Bixi favorites first.
 */
package app.booking4

import app.meltario.Favorite
import app.card.ui.toBixiFavorite
import app.card.ui.toStopFavorite
import app.result.Either

class LoadFavoritesLambda(private val database: FavoriteRepository) {
    /**
     * The Nothing error type means this only ever returns Success, so DAO exceptions propagate to
     * the caller.
     */
    suspend operator fun invoke(): Either<Nothing, List<Favorite>> {

        val favorites: MutableList<Favorite> = mutableListOf()

        database.favoriteDao.getBixiFavorites().map { it.toBixiFavorite() }.let { bixiFavs ->
            favorites.addAll(bixiFavs)
        }

        database.favoriteDao.getStopFavorites().map { it.toStopFavorite() }.let { stopFavorite ->
            favorites.addAll(stopFavorite)
        }
        return Either.Success(favorites.toList())
    }

}
