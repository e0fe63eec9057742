package app.meltario.station

/** The car-share vehicle's accessories to show (BookmarkNavigator.openCarAccessories): [url] is the vehicle's id. */
data class OpenUrlEvent(val url: Long) : NoArgsDirections()
