/*
 * Updates a stored favorite by dispatching on its kind to the matching DAO update, and reports
 * success unless the DAO throws.
 */
package app.booking4

import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.result.Result2 as Result
import app.result.Success

internal class UpdateItemLambda(private val args: Favorite, private val subject: FavoriteRepository, private val id: Long) {
    operator fun invoke(): Result<Boolean> {
        // Passes the constructor id as the first argument and the favorite's own id as the second.
        when (args) {
            is BixiFavorite -> subject.favoriteDao.bixiUpdate(id, args.id)
            is StopFavorite -> subject.favoriteDao.stopUpdate(id, args.id)
            // Other favorite kinds are left unchanged.
            else -> {}
        }
        return Success(true)
    }
}
