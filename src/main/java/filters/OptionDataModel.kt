/*
 * Holds one option as the filter screen shows it, built by loadFilters from each FilterModel
 * option.
 */
package filters

import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition

data class OptionDataModel(
    val id: Int,
    val title: String,
    val description: String?,
    val detail: String?,
    val image: String?,
    val iconPosition: IconPosition
)
