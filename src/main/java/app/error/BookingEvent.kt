package app.error

/**
 * What a bottom-sheet button asks for. id is the action id the backend sends with an error's
 * buttons (ErrorAction.id).
 */
enum class BookingEvent(val id: Int) {
    ACCOUNT_DISABLED_ACTION(1),
    CALL_MELTARIO(2),
    CANCEL(3),
    CANCEL_AND_BOOK(4),
    CANCEL_FLEX(5),
    CANCEL_OVERLAPPING_BOOKING(6),
    CHANGE_BOOKING_HOURS(7),
    CLOSE(8),
    CONTACT_MELTARIO(9),
    CONTACT_US(10),
    EXISTING_BOOKING_ERROR(11),
    FINISH_FLEX(12),
    FULLY_BOOKED(13),
    GET_QR_CODE(14),
    GO_TO_ACTIVE_TRIP(15),
    LOCK_FLEX(16),
    LOGIN(17),
    LOGIN_REQUIRED(18),
    MAKE_RESERVATION(19),
    ON_LOCATION_SETTINGS(20),
    REFRESH_LOCATION(21),
    RETURN(22),
    TRY_AGAIN(23),
    UNLOCK_FLEX(24),
    UPDATE_STATION_RESULT(25)
}
