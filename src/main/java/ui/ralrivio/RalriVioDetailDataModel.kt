/*
 * Display-ready state for one outlet's detail screen: formatted text, flags for optional sections,
 * and content-description strings.
 */
package ui.ralrivio

data class RalriVioDetailDataModel(
        val id: Long,
        val name: String,
        val address: String,
        val distance: String,
        val openHours: List<OpenHoursDataModel>,
        val hasPhoneNumber: Boolean,
        val hasOpenHours: Boolean,
        val headerContentDescription: String,
        val displayedDistanceContentDescription: String,
        val callContentDescription: String
)
