/*
 * Stores a favorite through the matching DAO insert for its subtype and hands the same item back.
 */
package app.booking4

import app.card.ui.toDomainCar
import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.entity.BixiFavoriteEntity
import app.result.Result2
import app.result.Success

class SaveItemAction(
    private val item: Favorite,
    private val repository: FavoriteRepository,
) {
    fun save(): Result2<Favorite> {
        when (item) {
            is BixiFavorite -> {
                // BixiFavorite is mapped field by field to BixiFavoriteEntity.
                val entity = BixiFavoriteEntity(item.id, item.index, item.agency, item.stationId)
                repository.favoriteDao.insertBixiFavorite(entity)
            }

            is StopFavorite -> {
                repository.favoriteDao.insertStopFavorite(item.toDomainCar())
            }
        }
        // Reached for every subtype, so a Favorite that matches neither branch is still reported
        // as Success.
        return Success(item)
    }
}
