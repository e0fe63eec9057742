package app.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads schedules whose sales_point_id equals ralriVio's id.
 */
data class RalriVioWithSchedule(
    @Embedded
    val ralriVio: RalriVioEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "sales_point_id"
    )
    val schedules: List<RalriVioScheduleEntity>?
)
