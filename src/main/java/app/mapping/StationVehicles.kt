/*
 * Turns the car-share backend's vehicle, station, accessory and characteristic responses into the
 * app's models, picking each multilingual text through localized. Missing lists become empty,
 * missing texts become empty strings, and a location is built only when both coordinates are
 * present.
 */
package app.mapping

import app.card.ui.AppUtils
import app.meltario.MeltarioStationVehicleAccessory
import app.meltario.MeltarioStationVehicleCharacteristics
import app.meltario.MeltarioStationVehicleSubCharacteristicsSelection
import app.meltario.MeltarioVehicleStation
import chrono.artm.quebec.chronoapiclient.data.rest.response.AvailableVehicleStationResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.Content
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationVehicleCharacteristicsResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.SubCharacteristicListResponse
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ticketing.common.Language

/** The backend's texts come in each language: the one of the device's language, else the first. */
fun List<Content>?.localized(): String? {
    // Any device language other than French falls back to English.
    val language = if (AppUtils.isDeviceLanguage(Language.FRENCH)) Language.FRENCH else Language.ENGLISH
    // Codes are compared ignoring case; with no match the first entry's text is taken, and a null
    // or empty list gives null.
    return this?.firstOrNull { it.language.equals(language.code, ignoreCase = true) }?.text ?: this?.firstOrNull()?.text
}

/**
 * A missing availability counts as unavailable.
 */
fun SubCharacteristicListResponse.toAccessory() =
    MeltarioStationVehicleAccessory(value.orEmpty(), content.localized().orEmpty(), isAvailable ?: false)

/**
 * Accessories missing from the response give an empty list.
 */
fun AvailableVehicleStationResponse.toVehicleStation() = MeltarioVehicleStation(
    carId = carId,
    isAvailable = isAvailable,
    stationId = stationId,
    stationNo = stationNo,
    stationName = stationName,
    accessories = accessories.orEmpty().map { it.toAccessory() },
    brand = vehicleMake,
    model = carModel,
    carNo = carNo,
    location = if (latitude != null && longitude != null) Location(latitude, longitude) else null,
    vehicleType = vehicleType.localized(),
    color = carColor,
    address = vehicleAddress,
    motorization = motorization.localized(),
)

/** A characteristic (a kind of accessory) and its choices, none chosen. */
fun StationVehicleCharacteristicsResponse.toVehicleCharacteristics() = MeltarioStationVehicleCharacteristics(
    characteristicNameResponse.map { Content(it.text, it.language) }.localized().orEmpty(),
    subCharacteristicListResponse.map {
        // Each choice starts unselected, with its value and localized label defaulting to empty
        // strings.
        MeltarioStationVehicleSubCharacteristicsSelection(it.value.orEmpty(), it.content.localized().orEmpty(), false)
    },
)
