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
        val modificationColor: String?)
