package app.mapper

import app.mapping.localized
import app.mapping.toAccessory
import app.meltario.MeltarioStationBookingDetail
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationCustomerBookingDetailResponse
import chrono.artm.quebec.chronoutils.common.location.Location

/** A station booking's detail (times in seconds, as the backend gives them). */
fun StationCustomerBookingDetailResponse.toBookingDetail() = MeltarioStationBookingDetail(
    reservationId = reservationId,
    startDate = startDate,
    endDate = endDate,
    carId = carId,
    carNo = carNo,
    carModel = carModel,
    carPlateNumber = carPlateNumber,
    accessories = accessories.orEmpty().map { it.toAccessory() },
    stationId = stationId,
    stationName = stationName,
    startDateNextRes = startDateNextRes,
    reservationStatus = reservationStatus,
    rptEndDate = rptEndDate,
    current = current,
    location = if (latitude != null && longitude != null) Location(latitude, longitude) else null,
    address = address,
    vehicleType = vehicleType.localized(),
    motorization = motorization.localized(),
)
