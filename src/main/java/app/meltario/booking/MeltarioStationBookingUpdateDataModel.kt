/*
 * Carries a booking's id, start value and next-reservation start text with its content
 * description.
 */
package app.meltario.booking

data class MeltarioStationBookingUpdateDataModel (
        val reservationId: Long,
        val startDate: Long,
        val startDateNextRes: String,
        val startDateNextResContentDescription: String
)
