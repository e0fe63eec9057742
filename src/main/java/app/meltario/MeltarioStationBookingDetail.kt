package app.meltario

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * Unlike MeltarioStationBooking, carId is required here, carNo is a String, and accessories is
 * never null.
 */
data class MeltarioStationBookingDetail(
  val reservationId: Long,
  val startDate: Long,
  val endDate: Long,
  val carId: Long,
  val carNo: String?,
  val carModel: String?,
  val carPlateNumber: String?,
  val accessories: List<MeltarioStationVehicleAccessory>,
  val stationId: Long?,
  val stationName: String?,
  val startDateNextRes: Long?,
  val reservationStatus: Int?,
  val rptEndDate: Int?,
  val current: Boolean?,
  val location: Location?,
  val address: String?,
  val vehicleType: String?,
  val motorization: String?
)
