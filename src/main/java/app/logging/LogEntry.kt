/*
 * Holds one log record: event id, optional message, stack-trace text and screen name, plus a
 * preformatted timestamp string.
 */
package app.logging

data class LogEntry(
    val logId: ChronoLogEvent,
    val message: String?,
    val exception: String?,
    val screenName: String?,
    val logDate: String
) {
    override fun toString(): String {
        return "Log(logId=$logId, message=$message, exception=$exception, screenName=$screenName, logDate=$logDate)"
    }
}
