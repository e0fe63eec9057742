/*
 * Immutable value for one station reservation; only reservationId, startDate and endDate are
 * required, and every other field may be null.
 */
package app.meltario

data class MeltarioStationBooking(
  val reservationId: Long,
  val startDate: Long,
  val endDate: Long,
  val carId: Long?,
  val carNo: Long?,
  val current: Boolean?,
  val upcoming: Boolean?,
  val startDateNextRes: Long?,
  val longitude: Double?,
  val latitude: Double?,
  val station: String?,
  val status: Int?,
  val rentalID: String?,
  val address: String?
)
