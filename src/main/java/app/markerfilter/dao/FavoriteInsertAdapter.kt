/*
 * Writes bixi favorites or stop favorites, chosen by kind, into their own tables with INSERT OR
 * REPLACE. createQuery fixes the column order, and bind fills the placeholders in that same order
 * from the cast entity.
 */
package app.markerfilter.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.BixiFavoriteEntity
import app.entity.StopFavoriteEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase

// kind 0: bixi favorites, other: stop favorites
class FavoriteInsertAdapter(
    database: ChronoDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {
    protected override fun createQuery(): String = when (kind) {
        // Both tables share the leading id, index and agencyId columns, so positions 1 to 3 are
        // bound the same way in both branches.
        0 -> "INSERT OR REPLACE INTO `bixi_favorite_table` (`id`,`index`,`agencyId`,`stationId`) VALUES (?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `stop_favorite_table` (`id`,`index`,`agencyId`,`routeId`,`routeShortName`,`stopId`,`stopCode`,`direction`,`hasNotifications`,`canCreateNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }

    protected override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            0 -> {
                // The entity must match kind; a StopFavoriteEntity given to a kind 0 adapter fails
                // the cast with ClassCastException.
                val favorite = entity as BixiFavoriteEntity
                // id and index are non-null Longs and are bound directly.
                statement.bindLong(1, favorite.id)
                statement.bindLong(2, favorite.index)
                // The property organization is what fills the agencyId column, here and in the
                // stop branch.
                val _tmpOrganization: String? = favorite.organization
                if (_tmpOrganization == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpOrganization)
                }
                val _tmpStationId: String? = favorite.stationId
                if (_tmpStationId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpStationId)
                }
            }
            else -> {
                val favorite = entity as StopFavoriteEntity
                statement.bindLong(1, favorite.id)
                statement.bindLong(2, favorite.index)
                val _tmpAgencyId: String? = favorite.organization
                if (_tmpAgencyId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpAgencyId)
                }
                val _tmpRouteId: String? = favorite.routeId
                if (_tmpRouteId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpRouteId)
                }
                val _tmpRouteShortName: String? = favorite.routeShortName
                if (_tmpRouteShortName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpRouteShortName)
                }
                // Stop and route fields are independent nullable strings; each missing one becomes
                // NULL without affecting the others.
                val _tmpStopId: String? = favorite.stopId
                if (_tmpStopId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpStopId)
                }
                val _tmpStopCode: String? = favorite.stopCode
                if (_tmpStopCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpStopCode)
                }
                val _tmpDirection: String? = favorite.direction
                if (_tmpDirection == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpDirection)
                }
                // Booleans have no SQLite type, so they are stored as integers: true binds 1 and
                // false binds 0.
                statement.bindLong(9, (if (favorite.hasNotifications) 1 else 0).toLong())
                statement.bindLong(10, (if (favorite.canCreateNotifications) 1 else 0).toLong())
            }
        }
    }
}
