package app.util

/** The crowding level (0 to 4) a vehicle's traffic status gives; null when it names none. */
fun String.toTrafficLevel(): Int? = trim().toIntOrNull()
