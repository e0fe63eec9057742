package app.markerfilter.dao

import app.entity.BixiFavoriteEntity
import app.entity.EntityBase
import app.entity.StopFavoriteEntity

/** The favourite stops and bike stations (stop_favorite_table, bixi_favorite_table), for FavoriteRepository. */
interface BookmarkDataSource {
    fun getBixiFavorites(): List<BixiFavoriteEntity>

    fun getStopFavorites(): List<StopFavoriteEntity>

    fun insertBixiFavorite(favoriteEntity: BixiFavoriteEntity)

    fun insertStopFavorite(favoriteEntity: StopFavoriteEntity)

    /** Replaces all favourites with these. */
    fun saveFavoriteEntities(favorites: List<EntityBase>)

    fun deleteBixi(id: Long)

    fun deleteStop(id: Long)

    /** Moves a bike station favourite to position [index]. */
    fun bixiUpdate(index: Long, id: Long)

    /** Moves a stop favourite to position [index]. */
    fun stopUpdate(index: Long, id: Long)
}
