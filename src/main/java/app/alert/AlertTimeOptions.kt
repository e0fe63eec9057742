package app.alert

import java.util.Locale

/** The alert form's time choices: a start on the hour, from 00:00, and an end on the hour, to 24:00. */
object AlertTimeOptions {
    val startTimeOptions: Array<String> = Array(24) { String.format(Locale.ROOT, "%02d:00", it) }
    val endTimeOptions: Array<String> = Array(24) { String.format(Locale.ROOT, "%02d:00", it + 1) }
}
