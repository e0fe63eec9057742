package remote

import app.meltario.Favorite

/** A favourite as the backend returns it once created (CreateFavoriteResponse): a stop or a bike station. */
abstract class FavoriteResponse {
    abstract fun toFavorite(): Favorite
}
