package app.booking4

import app.entity.RalriVioEntity
import app.entity.RalriVioScheduleEntity
import app.entity.RalriVioWithSchedule
import app.meltario.RalriVio
import app.result.Result2
import app.result.Success

/**
 * Adapt the data model and stores the sale points in the local database
 */
class CacheLocationsLambda(private val source: RalriVioRepository, private val locations: List<RalriVio>) {

    /**
     * Always returns Success; an exception from the DAO propagates to the caller instead of
     * becoming a Failure.
     */
    suspend operator fun invoke(): Result2<Unit> {
        // Each sale point maps to one entity. A missing location leaves both latitude and
        // longitude null. Null schedules stay null rather than empty, and each schedule copies the
        // parent id as ralriVioId; id 0 lets the database number each schedule.
        val ralriVioWithSchedules = locations.map { ralriVio ->
            RalriVioWithSchedule(
                ralriVio = RalriVioEntity(
                    id = ralriVio.id,
                    name = ralriVio.name,
                    operator = ralriVio.operator,
                    type = ralriVio.type,
                    complement = ralriVio.complement,
                    phoneNumber = ralriVio.phoneNumber,
                    city = ralriVio.city,
                    postalCode = ralriVio.postalCode,
                    streetName = ralriVio.streetName,
                    streetType = ralriVio.streetType,
                    streetDirection = ralriVio.streetDirection,
                    // convert salepointlocation to usual coordinates
                    latitude = ralriVio.location?.latitude,
                    longitude = ralriVio.location?.longitude,
                    civicNumber = ralriVio.civicNumber,
                    district = ralriVio.district
                ),
                schedules = ralriVio.schedules?.map {
                    RalriVioScheduleEntity(
                        id = 0,
                        ralriVioId = ralriVio.id,
                        day = it.day,
                        begin = it.begin,
                        end = it.end,
                        isClosedAllDay = it.isClosedAllDay
                    )
                }
            )
        }
        // store them in local database
        source.ralriVioDao.saveSalePointsWithSchedule(ralriVioWithSchedules)

        return Success(Unit)
    }
}
