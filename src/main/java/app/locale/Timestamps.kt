package app.locale

import app.card.ui.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import quebec.artm.chrono.ticketing.common.Language

/** [timestamp] (milliseconds) in the date [pattern] of the device's language. */
fun formatTimestamp(timestamp: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))

/** True when the app's current locale is in [language]. */
fun isCurrentLanguage(language: Language): Boolean = AppUtils.isCurrentLanguage(language)
