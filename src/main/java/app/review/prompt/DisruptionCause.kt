package app.review.prompt

/** The disruption causes the line screens single out (DisruptionResponse.cause). */
object DisruptionCause {
    /** A trip cancelled: listed once per message on the line's screen. */
    const val CANCELLATION = "CANCELLATION"
}
