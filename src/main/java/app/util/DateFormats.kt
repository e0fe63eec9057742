package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** These milliseconds as a date in [pattern] (e.g. "dd MMMM", "HH 'h' mm"), in the device's locale. */
fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
