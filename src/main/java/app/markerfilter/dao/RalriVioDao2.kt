package app.markerfilter.dao

import androidx.room.RoomDatabase
import app.entity.RalriVioEntityMetadata
import app.entity.RalriVioWithSchedule

/** The sales outlets with their opening hours (sale_point_* tables), for RalriVioRepository. */
interface RalriVioDao2 {
    val database: RoomDatabase

    /** Replaces every outlet and schedule with these, and records the time of the update. */
    fun saveSalePointsWithSchedule(salePoints: List<RalriVioWithSchedule>)

    fun getAllSalePoints(): List<RalriVioWithSchedule>

    fun insertMetadata(metadata: RalriVioEntityMetadata)

    /** When the outlets were last brought up to date; null before the first update. */
    fun getLastUpdate(): Long?
}
