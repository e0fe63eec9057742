/*
 * Removes a favorite from the local DAO, choosing the delete call by its concrete subtype, then
 * runs syncFavorites.
 */
package app.booking4

import app.result.Result2 as Result
import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.result.Success

suspend fun bookmarkMoveSync(repo: FavoriteRepository, fav: Favorite): Result<Boolean> {
    // Any other Favorite subtype deletes nothing but still syncs; there is no try block, so DAO or
    // sync errors escape instead of becoming Failure.
    if(fav is BixiFavorite) repo.favoriteDao.deleteBixi(fav.id) else if(fav is StopFavorite) repo.favoriteDao.deleteStop(fav.id)
    repo.syncFavorites()
    return Success(true)
}
