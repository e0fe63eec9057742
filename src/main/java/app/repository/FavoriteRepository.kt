package app.repository

import app.meltario.Favorite
import app.result.Result2

/**
 * The account's favourite stops and bike stations: kept by the backend, with a copy on the device.
 */
interface FavoriteRepository {
    /** The account's favourites, fetched again from the backend (the device's copy when offline). */
    suspend fun syncFavorites(): Result2<List<Favorite>>

    /** Saves a new favourite; the result is the favourite as saved, with its id. */
    suspend fun addFavorite(favorite: Favorite): Result2<Favorite>

    /** Moves a favourite to position [newIndex] of the list. */
    suspend fun updateFavorite(favorite: Favorite, newIndex: Int): Result2<Boolean>

    suspend fun removeFavorite(favorite: Favorite): Result2<Boolean>
}
