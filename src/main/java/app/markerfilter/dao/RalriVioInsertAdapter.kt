/*
 * Writes sale points, their opening schedules and a last-update metadata row into three tables,
 * one adapter instance per kind. RalriVioScheduleDao builds one adapter for each kind and drives
 * them inside its transactions. createQuery supplies the INSERT OR REPLACE statement, and bind
 * copies each field of the cast entity to its placeholder, turning null text, doubles, ints and
 * longs into SQL NULL. Booleans are stored as 1 or 0.
 */
package app.markerfilter.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.RalriVioEntity
import app.entity.RalriVioEntityMetadata
import app.entity.RalriVioScheduleEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase

// kind 0: sale points, 1: schedules, other: metadata
class RalriVioInsertAdapter(
    database: ChronoDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {
    /**
     * Kind 0 writes sale points, 1 writes schedules, and any other kind writes metadata.
     * RalriVioScheduleDao uses 2 for metadata.
     */
    protected override fun createQuery(): String = when (kind) {
        // Fifteen columns are bound at indexes 1 to 15 in exactly this order by the kind 0 branch;
        // id is the only one that bind never sets to NULL.
        0 -> "INSERT OR REPLACE INTO `sale_point_table` (`id`,`district`,`postalCode`,`complement`,`streetDirection`,`operator`,`latitude`,`longitude`,`city`,`civicNumber`,`name`,`streetName`,`type`,`phoneNumber`,`streetType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // The schedule id passes through nullif like the feed id, while ralriVioId, day and
        // isClosedAllDay are always bound as numbers and only begin and end may be NULL.
        1 -> "INSERT OR REPLACE INTO `sale_point_schedule_table` (`id`,`ralriVioId`,`day`,`begin`,`end`,`isClosedAllDay`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `sale_point_table_metadata` (`id`,`last_update`) VALUES (?,?)"
    }

    protected override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            0 -> {
                // The cast requires a RalriVioEntity; passing a schedule or metadata object to a
                // kind 0 adapter throws ClassCastException.
                val ralriVio = entity as RalriVioEntity
                statement.bindLong(1, ralriVio.id)
                val _tmpDistrict: String? = ralriVio.district
                if (_tmpDistrict == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpDistrict)
                }
                val _tmpPostalCode: String? = ralriVio.postalCode
                if (_tmpPostalCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpPostalCode)
                }
                val _tmpComplement: String? = ralriVio.complement
                if (_tmpComplement == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpComplement)
                }
                val _tmpStreetDirection: String? = ralriVio.streetDirection
                if (_tmpStreetDirection == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpStreetDirection)
                }
                val _tmpOperator: String? = ralriVio.operator
                if (_tmpOperator == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpOperator)
                }
                // Coordinates are nullable Doubles bound as REAL values, so a point without a
                // position keeps NULL latitude and longitude rather than 0.0.
                val _tmpLatitude: Double? = ralriVio.latitude
                if (_tmpLatitude == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpLatitude)
                }
                val _tmpLongitude: Double? = ralriVio.longitude
                if (_tmpLongitude == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, _tmpLongitude)
                }
                val _tmpCity: String? = ralriVio.city
                if (_tmpCity == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpCity)
                }
                val _tmpCivicNumber: String? = ralriVio.civicNumber
                if (_tmpCivicNumber == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpCivicNumber)
                }
                val _tmpName: String? = ralriVio.name
                if (_tmpName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpName)
                }
                val _tmpStreetName: String? = ralriVio.streetName
                if (_tmpStreetName == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmpStreetName)
                }
                val _tmpType: String? = ralriVio.type
                if (_tmpType == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmpType)
                }
                val _tmpPhoneNumber: String? = ralriVio.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmpPhoneNumber)
                }
                val _tmpStreetType: String? = ralriVio.streetType
                if (_tmpStreetType == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpStreetType)
                }
            }
            1 -> {
                val schedule = entity as RalriVioScheduleEntity
                // An id of 0 becomes NULL through nullif. ralriVioId is the key
                // RalriVioScheduleDao.loadSchedules groups rows by.
                statement.bindLong(1, schedule.id)
                statement.bindLong(2, schedule.ralriVioId)
                // day is an Int widened to Long because bindLong is the statement's only integer
                // binding.
                statement.bindLong(3, schedule.day.toLong())
                // begin and end are nullable Ints; a null one becomes NULL, and a value such as 9
                // is stored as the integer 9.
                val _tmpBegin: Int? = schedule.begin
                if (_tmpBegin == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpBegin.toLong())
                }
                val _tmpEnd: Int? = schedule.end
                if (_tmpEnd == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpEnd.toLong())
                }
                // isClosedAllDay is stored as the integer 1 for true and 0 for false.
                statement.bindLong(6, (if (schedule.isClosedAllDay) 1 else 0).toLong())
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so the cast expects
                // RalriVioEntityMetadata.
                val metadata = entity as RalriVioEntityMetadata
                // The metadata id is bound as given; getLastUpdate only ever reads the row whose
                // id is 1.
                statement.bindLong(1, metadata.id)
                // A null lastUpdate is stored as NULL, which getLastUpdate reports back as null.
                val _tmpLastUpdate: Long? = metadata.lastUpdate
                if (_tmpLastUpdate == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpLastUpdate)
                }
            }
        }
    }
}
