/*
 * Holds what is needed to show one scheduled trip time: its text, optional secondary and
 * modification texts with their accessibility descriptions, and flags for accessibility, bikes,
 * real time, skipped stops, cancellation and frequency.
 */
package app.schedule2

import android.text.SpannableStringBuilder

data class ScheduleData(
    val tripId: String,
    val text: String,
    val hasSecondaryText: Boolean,
    val secondaryText: String?,
    val hasModificationPlanned: Boolean,
    val modificationPlannedTime: SpannableStringBuilder?,
    val plannedTimeContentDescription: String?,
    val hasModificationText: Boolean,
    val modificationText: String?,
    val modificationTextContentDescription: String?,
    val modificationColor: String?,
    val isAccessible: Boolean,
    val bikesAllowed: Boolean,
    val realTime: Boolean = false,
    val isStopIgnore: Boolean = false,
    val isCancel: Boolean = false,
    val isFrequency: Boolean = false,
    val traffic: TrafficData? = null
) {
    /**
     * Read-only alias for realTime.
     */
    val isRealTime: Boolean get() = realTime
}
