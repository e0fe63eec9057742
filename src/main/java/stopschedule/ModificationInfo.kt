package stopschedule

import android.text.SpannableStringBuilder

/**
 * Plain holder. Each optional text pairs with its own Boolean flag, and any of the values may be
 * null.
 */
data class ModificationInfo(
        val hasModificationPlanned: Boolean,
        val modificationPlannedTime: SpannableStringBuilder?,
        val plannedTimeContentDescription: String?,
        val hasModificationText: Boolean,
        val modificationText: String?,
        val modificationTextContentDescription: String?,
        val modificationColor: String?) {
    /** The same flags and texts under the names a timetable row takes them by. */
    val hasModificationPlannedTime: Boolean get() = hasModificationPlanned
    val modificationPlannedTimeContentDescription: String? get() = plannedTimeContentDescription

    /** What else to say of the passage (cancelled, stop not served), or null. */
    var moreInfo: String? = null
}
