/*
 * Turns the backend's free-floating car responses into the app's car models. Both toFlexCar
 * mappers build a location only when latitude and longitude are both present. They map isElectric
 * true to ELECTRIC, while false and null both fall to GAS. Only the detail response carries
 * lastUsed, which goes through parseDate; cars from the nearby list always get null there.
 * parseDate uses a fixed pattern in the US locale and UTC, so its result does not depend on the
 * device's zone or language. Text it cannot parse makes SimpleDateFormat.parse throw
 * ParseException.
 */
package util

import app.card.ui.AppUtils
import app.meltario.PowerType
import app.meltario.TordeZa
import app.meltario.TordeZaPosition
import app.meltario.UpdateResult
import chrono.artm.quebec.chronoapiclient.data.rest.response.FlexCarsNearLocationResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TordeZaPositionsResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TordeZaResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.UpdateResponse
import chrono.artm.quebec.chronoutils.common.location.Location
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import quebec.artm.chrono.ticketing.common.Language

/** The backend's flex dates ("2024-05-01T14:30:00", UTC) in milliseconds. */
fun String.parseDate(): Long =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)!!.time

/**
 * Returns AppUtils.isDeviceLanguage's answer for the language unchanged.
 */
fun isDeviceLanguage(language: Language): Boolean = AppUtils.isDeviceLanguage(language)

/** The free-floating cars' positions, with the refresh rate the backend asks for. */
fun UpdateResponse<List<TordeZaPositionsResponse>>.toPositionsUpdate(): UpdateResult =
    UpdateResult(refreshRate, data.map { TordeZaPosition(it.carId, Location(it.latitude, it.longitude), it.isElectric) })

/** A flex car's detail. */
fun TordeZaResponse.toFlexCar(): TordeZa = TordeZa(
    carId = carId,
    brand = brand,
    model = model,
    color = color,
    address = address,
    location = if (latitude != null && longitude != null) Location(latitude, longitude) else null,
    modelType = modelType,
    motorType = if (isElectric == true) PowerType.ELECTRIC else PowerType.GAS,
    lastUsed = lastUsed?.parseDate(),
    charge = charge,
    carNo = carNo,
)

/** A car of the list of cars near a place. */
fun FlexCarsNearLocationResponse.toFlexCar(): TordeZa = TordeZa(
    carId = carId,
    brand = brand,
    model = model,
    color = color,
    address = address,
    location = if (latitude != null && longitude != null) Location(latitude, longitude) else null,
    modelType = modelType,
    motorType = if (isElectric == true) PowerType.ELECTRIC else PowerType.GAS,
    lastUsed = null,
    charge = charge,
    carNo = carNo,
)
