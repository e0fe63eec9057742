/*
 * An immutable model for one listed item. It holds display texts, an open-state text with its
 * color and a location. Each visible text has a matching accessibility content description. Both
 * distance fields are nullable, and the displayed distance text is kept apart from the numeric
 * Float.
 */
package ralrivio

import chrono.artm.quebec.chronoutils.common.location.Location

data class RalriVioItemDataModel(
        val id: Long,
        val index: String,
        val name: String,
        val agency: String,
        val address: String,
        val openText: String,
        val openColor: Int,
        val displayedDistance: String?,
        val distance: Float?,
        val location: Location,
        val hasPhoneNumber: Boolean,
        val indexContentDescription: String,
        val addressContentDescription: String,
        val openTextContentDescription: String,
        val displayedDistanceContentDescription: String,
        val callContentDescription: String,
        val agencyContentDescription: String
)
