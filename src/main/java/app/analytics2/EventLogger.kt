package app.analytics2

/**
 * One analytics back end: receives each event by name with its parameters.
 */
interface EventLogger {
    fun logEvent(eventName: String, parameters: Map<String, Any?>)
}
