package app.analytics2

/**
 * Map of analytics loggers.
 */
data class Loggers(private val eventLoggers: Map<String, EventLogger>)
