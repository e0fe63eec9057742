package utils

/**
 * The map's name for the marker of a car-share vehicle or station (its id and its kind), by which
 * the vehicle and booking screens select it on the map.
 */
fun createUniqueId(id: Long): String = "$id-MELTARIO"
