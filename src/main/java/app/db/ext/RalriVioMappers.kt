package app.db.ext

import app.entity.RalriVioWithSchedule
import app.meltario.RalriVio
import app.meltario.RalriVioSchedule
import chrono.artm.quebec.chronoapiclient.data.rest.response.RalriVioResponse
import chrono.artm.quebec.chronoutils.common.location.Location

/** The sale point the backend sent; one without both coordinates has no location. */
fun RalriVioResponse.toRalriVioModel(): RalriVio = RalriVio(
    id = id,
    district = district,
    postalCode = postalCode,
    complement = complement,
    streetDirection = streetDirection,
    operator = operator,
    location = if (latitude != null && longitude != null) Location(latitude, longitude) else null,
    city = city,
    civicNumber = civicNumber,
    name = name,
    streetName = streetName,
    type = type,
    streetType = streetType,
    schedules = schedules?.map { RalriVioSchedule(it.day, it.begin, it.end, it.isClosedAllDay) },
    phoneNumber = phoneNumber,
)

/** The sale point kept on the device, with its opening hours. */
fun RalriVioWithSchedule.toRalriVio(): RalriVio = RalriVio(
    id = ralriVio.id,
    district = ralriVio.district,
    postalCode = ralriVio.postalCode,
    complement = ralriVio.complement,
    streetDirection = ralriVio.streetDirection,
    operator = ralriVio.operator,
    location = ralriVio.latitude?.let { latitude -> ralriVio.longitude?.let { Location(latitude, it) } },
    city = ralriVio.city,
    civicNumber = ralriVio.civicNumber,
    name = ralriVio.name,
    streetName = ralriVio.streetName,
    type = ralriVio.type,
    streetType = ralriVio.streetType,
    schedules = schedules?.map { RalriVioSchedule(it.day, it.begin, it.end, it.isClosedAllDay) },
    phoneNumber = ralriVio.phoneNumber,
)
