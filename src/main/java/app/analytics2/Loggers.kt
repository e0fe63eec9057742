package app.analytics2

/**
 * Map of analytics loggers.
 */
data class Loggers(val eventLoggers: Map<String, EventLogger>)
