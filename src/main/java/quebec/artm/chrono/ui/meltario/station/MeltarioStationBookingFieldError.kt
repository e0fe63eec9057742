/*
 * Lists the booking form's field errors, each holding the string resource id of its message,
 * resolved with getString.
 */
package quebec.artm.chrono.ui.meltario.station

import quebec.artm.chrono.R

enum class MeltarioStationBookingFieldError(val message: Int) {
    MELTARIO_STATION_END_DATE_ERROR(R.string.meltario_error_end_date),
    MELTARIO_STATION_START_TIME_ERROR(R.string.meltario_error_past_time),
    MELTARIO_STATION_START_DATE_ERROR(R.string.meltario_error_past_date),
    MELTARIO_STATION_END_TIME_ERROR(R.string.meltario_error_end_time),
    MELTARIO_STATION_AFTER_NEXT_RES_ERROR(R.string.meltario_error_after_next_res)
}
