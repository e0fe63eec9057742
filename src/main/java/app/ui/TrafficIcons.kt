package app.ui

import app.util.toTrafficLevel
import quebec.artm.chrono.R

/** The crowding icon of a traffic status (levels 0 to 4), or null when the status names no level. */
fun String.trafficIconRes(): Int? = when (toTrafficLevel()) {
    0 -> R.drawable.ic_traffic_0_white
    1 -> R.drawable.ic_traffic_1_white
    2 -> R.drawable.ic_traffic_2_white
    3 -> R.drawable.ic_traffic_3_white
    4 -> R.drawable.ic_traffic_4_white
    else -> null
}
