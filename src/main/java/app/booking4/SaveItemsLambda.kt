/*
 * Converts domain favorites into storage entities and saves them all in one DAO call, then reports
 * success.
 */
package app.booking4

import app.card.ui.AppUtils
import app.card.ui.toDomainCar
import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.meltario.UnknownFavorite
import app.entity.BixiFavoriteEntity
import app.result.Result2 as Result
import app.result.Success

internal class SaveItemsLambda(private val subject: FavoriteRepository, private val args: List<Favorite>) {
    operator fun invoke(): Result<Boolean>{
        // Bixi favorites carry their agency into the entity's organization field, while stop
        // favorites go through the AppUtils conversion.
        subject.favoriteDao.saveFavoriteEntities(args.map{when(it) {is BixiFavorite -> BixiFavoriteEntity(id= it.id,index = it.index, organization =  it.agency, stationId =  it.stationId)
            is StopFavorite -> AppUtils.run {it.toDomainCar()}
            else -> TODO()
        }})
        return Success(true)
    }
}
