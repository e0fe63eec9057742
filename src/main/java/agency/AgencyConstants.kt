package agency

import app.review.prompt.DisruptionCause

/** What the stop schedule singles out among an agency's disruptions. */
object AgencyConstants {
    /** The cause of the disruptions listed on their own on the stop's screen (trips cancelled). */
    val targetCause: String = DisruptionCause.CANCELLATION
}
