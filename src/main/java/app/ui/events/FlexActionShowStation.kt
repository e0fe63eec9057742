package app.ui.events

/**
 * A tap on the member's free-floating booking card (layout_flex_booking): the booked car's detail
 * is to open.
 */
data class FlexActionShowStation(val carId: Long) : Event()
